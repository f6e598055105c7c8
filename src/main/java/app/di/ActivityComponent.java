package app.di;

import com.weldaria.maker.core.MainActivity;

import app.di2.RepositoryModule;
import app.login2.LoginManager;
import deeplink.DeepLink;
import push.notifications.NotificationIntentFactory;

/**
 * Each instance is bound to one application component and one retained component; both fields are
 * final.
 */
public final class ActivityComponent extends BaseActivityComponent {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;

	public ActivityComponent(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}

	@Override
	public pr.b_2 a() {
		// Every call builds a new key map through b() and a new lifecycle through d(), so results
		// are never cached here.
		return new pr.b_2(b(), d());
	}

	@Override
	public ur.c_2 b() {
		// 129 equals the number of keys added below. Change this value and the builder capacity
		// together when a key is added or removed.
		sw.b_2.f(129, "expectedSize");
		f5.c0_2.a_2 builder = new f5.c0_2.a_2<>(129);
		// Every entry maps to true, so only which keys are present carries information. All keys
		// in this list are distinct.
		builder.b("a9.n", Boolean.valueOf(true));
		builder.b("rc.f", Boolean.valueOf(true));
		builder.b("ed.f", Boolean.valueOf(true));
		builder.b("ei.l", Boolean.valueOf(true));
		builder.b("de.f", Boolean.valueOf(true));
		builder.b("g9.d", Boolean.valueOf(true));
		builder.b("db.b", Boolean.valueOf(true));
		builder.b("ie.h", Boolean.valueOf(true));
		builder.b("ii.h", Boolean.valueOf(true));
		builder.b("ji.i", Boolean.valueOf(true));
		builder.b("gi.c", Boolean.valueOf(true));
		builder.b("ni.c", Boolean.valueOf(true));
		builder.b("wi.e", Boolean.valueOf(true));
		builder.b("li.e", Boolean.valueOf(true));
		builder.b("oi.e", Boolean.valueOf(true));
		builder.b("kj.e", Boolean.valueOf(true));
		builder.b("ok.c", Boolean.valueOf(true));
		builder.b("sk.c", Boolean.valueOf(true));
		builder.b("nk.z2", Boolean.valueOf(true));
		builder.b("xk.o", Boolean.valueOf(true));
		builder.b("wk.p", Boolean.valueOf(true));
		builder.b("yk.m", Boolean.valueOf(true));
		builder.b("zk.d", Boolean.valueOf(true));
		builder.b("al.l", Boolean.valueOf(true));
		builder.b("bl.r", Boolean.valueOf(true));
		builder.b("cl.c", Boolean.valueOf(true));
		builder.b("pi.u", Boolean.valueOf(true));
		builder.b("qf.e", Boolean.valueOf(true));
		builder.b("qf.p", Boolean.valueOf(true));
		builder.b("sf.b", Boolean.valueOf(true));
		builder.b("rf.b", Boolean.valueOf(true));
		builder.b("no.a", Boolean.valueOf(true));
		builder.b("to.a", Boolean.valueOf(true));
		builder.b("so.b0", Boolean.valueOf(true));
		builder.b("n9.d", Boolean.valueOf(true));
		builder.b("r9.c", Boolean.valueOf(true));
		builder.b("wo.f", Boolean.valueOf(true));
		builder.b("kf.h", Boolean.valueOf(true));
		builder.b("lf.g", Boolean.valueOf(true));
		builder.b("te.j", Boolean.valueOf(true));
		builder.b("te.u", Boolean.valueOf(true));
		builder.b("xi.b", Boolean.valueOf(true));
		builder.b("mc.t0", Boolean.valueOf(true));
		builder.b("sc.u", Boolean.valueOf(true));
		builder.b("s9.b", Boolean.valueOf(true));
		builder.b("qj.p", Boolean.valueOf(true));
		builder.b("ij.k", Boolean.valueOf(true));
		builder.b("ue.b0", Boolean.valueOf(true));
		builder.b("rd.a", Boolean.valueOf(true));
		builder.b("ij.m", Boolean.valueOf(true));
		builder.b("bp.d", Boolean.valueOf(true));
		builder.b("nc.d", Boolean.valueOf(true));
		builder.b("uf.c", Boolean.valueOf(true));
		builder.b("uc.g", Boolean.valueOf(true));
		builder.b("hd.c", Boolean.valueOf(true));
		builder.b("fe.g", Boolean.valueOf(true));
		builder.b("aa.a", Boolean.valueOf(true));
		builder.b("qj.v", Boolean.valueOf(true));
		builder.b("qf.z0", Boolean.valueOf(true));
		builder.b("yi.b", Boolean.valueOf(true));
		builder.b("ze.u", Boolean.valueOf(true));
		builder.b("af.q", Boolean.valueOf(true));
		builder.b("bf.b", Boolean.valueOf(true));
		builder.b("cf.r", Boolean.valueOf(true));
		builder.b("qe.t", Boolean.valueOf(true));
		builder.b("qe.p0", Boolean.valueOf(true));
		builder.b("bj.d", Boolean.valueOf(true));
		builder.b("we.r", Boolean.valueOf(true));
		builder.b("lj.g", Boolean.valueOf(true));
		builder.b("ef.v", Boolean.valueOf(true));
		builder.b("ia.b", Boolean.valueOf(true));
		builder.b("fd.p", Boolean.valueOf(true));
		builder.b("mj.i", Boolean.valueOf(true));
		builder.b("nf.m", Boolean.valueOf(true));
		builder.b("jf.v", Boolean.valueOf(true));
		builder.b("zd.a", Boolean.valueOf(true));
		builder.b("to.b", Boolean.valueOf(true));
		builder.b("si.j", Boolean.valueOf(true));
		builder.b("qj.d0", Boolean.valueOf(true));
		builder.b("pf.r", Boolean.valueOf(true));
		builder.b("id.h", Boolean.valueOf(true));
		builder.b("qf.j1", Boolean.valueOf(true));
		builder.b("qf.m1", Boolean.valueOf(true));
		builder.b("cf.f0", Boolean.valueOf(true));
		builder.b("wf.a", Boolean.valueOf(true));
		builder.b("vf.t", Boolean.valueOf(true));
		builder.b("ma.z", Boolean.valueOf(true));
		builder.b("ak.b", Boolean.valueOf(true));
		builder.b("nd.b", Boolean.valueOf(true));
		builder.b("v9.e", Boolean.valueOf(true));
		builder.b("w9.e", Boolean.valueOf(true));
		builder.b("x9.e", Boolean.valueOf(true));
		builder.b("rj.c", Boolean.valueOf(true));
		builder.b("jm.a", Boolean.valueOf(true));
		builder.b("vn.c", Boolean.valueOf(true));
		builder.b("go.a", Boolean.valueOf(true));
		builder.b("io.j", Boolean.valueOf(true));
		builder.b("nm.q", Boolean.valueOf(true));
		builder.b("xn.a", Boolean.valueOf(true));
		builder.b("ko.p", Boolean.valueOf(true));
		builder.b("ao.b", Boolean.valueOf(true));
		builder.b("co.a", Boolean.valueOf(true));
		builder.b("fo.a", Boolean.valueOf(true));
		builder.b("ig.a", Boolean.valueOf(true));
		builder.b("xf.o", Boolean.valueOf(true));
		builder.b("te.c0", Boolean.valueOf(true));
		builder.b("lg.f", Boolean.valueOf(true));
		builder.b("td.b", Boolean.valueOf(true));
		builder.b("eb.c", Boolean.valueOf(true));
		builder.b("fp.g", Boolean.valueOf(true));
		builder.b("qa.e", Boolean.valueOf(true));
		builder.b("vd.c", Boolean.valueOf(true));
		builder.b("ng.g", Boolean.valueOf(true));
		builder.b("fk.b", Boolean.valueOf(true));
		builder.b("vj.e", Boolean.valueOf(true));
		builder.b("fj.l", Boolean.valueOf(true));
		builder.b("tj.m", Boolean.valueOf(true));
		builder.b("gj.h", Boolean.valueOf(true));
		builder.b("xj.t", Boolean.valueOf(true));
		builder.b("so.i1", Boolean.valueOf(true));
		builder.b("hk.l", Boolean.valueOf(true));
		builder.b("ik.e", Boolean.valueOf(true));
		builder.b("xe.o", Boolean.valueOf(true));
		builder.b("ee.m", Boolean.valueOf(true));
		builder.b("gk.b", Boolean.valueOf(true));
		builder.b("xa.o", Boolean.valueOf(true));
		builder.b("bf.n", Boolean.valueOf(true));
		builder.b("g9.l", Boolean.valueOf(true));
		builder.b("za.b", Boolean.valueOf(true));
		// The builder is finished exactly once, after the last key, and its result is wrapped in a
		// new ur.c_2.
		return new ur.c_2<>(builder.a());
	}

	/**
	 * Runs once per activity, from ContextAvailableListener behind the activity's injected flag.
	 */
	@Override
	public void injectMainActivity(MainActivity mainActivity) {
		// Built by a direct module call on each injection rather than through a provider get().
		mainActivity.telemetry =
				RepositoryModule.providePlaceholderStore(this.singletonComponent.stabilityMarkerA);
		// Both values come from providers on the application component. This method does not store
		// or cache them.
		mainActivity.session = this.singletonComponent.sessionStore.get();
		mainActivity.remoteConfig = this.singletonComponent.sessionSourceProvider.get();
		// A new NotificationIntentFactory and DeepLink are created on every injection.
		mainActivity.marketingCloud = new NotificationIntentFactory();
		mainActivity.handlerLinks = new DeepLink(null, null, null, null, null, null, null, null, 255);
		// The cast requires loginManagerHolder to yield a LoginManager. Any other type throws
		// ClassCastException during injection.
		mainActivity.loginManager = (LoginManager) this.singletonComponent.loginManagerHolder.get();
	}

	@Override
	public ViewModelLifecycleImpl d() {
		return new ViewModelLifecycleImpl(this.singletonComponent, this.retainedComponent);
	}

	public static final class Constants {
		public static final int NO_ID = 0;
	}
}
