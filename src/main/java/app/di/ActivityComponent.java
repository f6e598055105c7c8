package app.di;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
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
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// Every call builds a new key map through getViewModelKeys() and a new builder through
		// getViewModelComponentBuilder(), so results are never cached here.
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
				getViewModelKeys(), getViewModelComponentBuilder());
	}

	@Override
	public Map<Class<?>, Boolean> getViewModelKeys() {
		// 129 equals the number of keys added below. Change the expected size when a key is added
		// or removed.
		ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(129);
		// Every entry maps to true, so only which keys are present carries information. All keys
		// in this list are distinct.
		builder.put("a9.n", Boolean.valueOf(true));
		builder.put("rc.f", Boolean.valueOf(true));
		builder.put("ed.f", Boolean.valueOf(true));
		builder.put("ei.l", Boolean.valueOf(true));
		builder.put("de.f", Boolean.valueOf(true));
		builder.put("g9.d", Boolean.valueOf(true));
		builder.put("db.b", Boolean.valueOf(true));
		builder.put("ie.h", Boolean.valueOf(true));
		builder.put("ii.h", Boolean.valueOf(true));
		builder.put("ji.i", Boolean.valueOf(true));
		builder.put("gi.c", Boolean.valueOf(true));
		builder.put("ni.c", Boolean.valueOf(true));
		builder.put("wi.e", Boolean.valueOf(true));
		builder.put("li.e", Boolean.valueOf(true));
		builder.put("oi.e", Boolean.valueOf(true));
		builder.put("kj.e", Boolean.valueOf(true));
		builder.put("ok.c", Boolean.valueOf(true));
		builder.put("sk.c", Boolean.valueOf(true));
		builder.put("nk.z2", Boolean.valueOf(true));
		builder.put("xk.o", Boolean.valueOf(true));
		builder.put("wk.p", Boolean.valueOf(true));
		builder.put("yk.m", Boolean.valueOf(true));
		builder.put("zk.d", Boolean.valueOf(true));
		builder.put("al.l", Boolean.valueOf(true));
		builder.put("bl.r", Boolean.valueOf(true));
		builder.put("cl.c", Boolean.valueOf(true));
		builder.put("pi.u", Boolean.valueOf(true));
		builder.put("qf.e", Boolean.valueOf(true));
		builder.put("qf.p", Boolean.valueOf(true));
		builder.put("sf.b", Boolean.valueOf(true));
		builder.put("rf.b", Boolean.valueOf(true));
		builder.put("no.a", Boolean.valueOf(true));
		builder.put("to.a", Boolean.valueOf(true));
		builder.put("so.b0", Boolean.valueOf(true));
		builder.put("n9.d", Boolean.valueOf(true));
		builder.put("r9.c", Boolean.valueOf(true));
		builder.put("wo.f", Boolean.valueOf(true));
		builder.put("kf.h", Boolean.valueOf(true));
		builder.put("lf.g", Boolean.valueOf(true));
		builder.put("te.j", Boolean.valueOf(true));
		builder.put("te.u", Boolean.valueOf(true));
		builder.put("xi.b", Boolean.valueOf(true));
		builder.put("mc.t0", Boolean.valueOf(true));
		builder.put("sc.u", Boolean.valueOf(true));
		builder.put("s9.b", Boolean.valueOf(true));
		builder.put("qj.p", Boolean.valueOf(true));
		builder.put("ij.k", Boolean.valueOf(true));
		builder.put("ue.b0", Boolean.valueOf(true));
		builder.put("rd.a", Boolean.valueOf(true));
		builder.put("ij.m", Boolean.valueOf(true));
		builder.put("bp.d", Boolean.valueOf(true));
		builder.put("nc.d", Boolean.valueOf(true));
		builder.put("uf.c", Boolean.valueOf(true));
		builder.put("uc.g", Boolean.valueOf(true));
		builder.put("hd.c", Boolean.valueOf(true));
		builder.put("fe.g", Boolean.valueOf(true));
		builder.put("aa.a", Boolean.valueOf(true));
		builder.put("qj.v", Boolean.valueOf(true));
		builder.put("qf.z0", Boolean.valueOf(true));
		builder.put("yi.b", Boolean.valueOf(true));
		builder.put("ze.u", Boolean.valueOf(true));
		builder.put("af.q", Boolean.valueOf(true));
		builder.put("bf.b", Boolean.valueOf(true));
		builder.put("cf.r", Boolean.valueOf(true));
		builder.put("qe.t", Boolean.valueOf(true));
		builder.put("qe.p0", Boolean.valueOf(true));
		builder.put("bj.d", Boolean.valueOf(true));
		builder.put("we.r", Boolean.valueOf(true));
		builder.put("lj.g", Boolean.valueOf(true));
		builder.put("ef.v", Boolean.valueOf(true));
		builder.put("ia.b", Boolean.valueOf(true));
		builder.put("fd.p", Boolean.valueOf(true));
		builder.put("mj.i", Boolean.valueOf(true));
		builder.put("nf.m", Boolean.valueOf(true));
		builder.put("jf.v", Boolean.valueOf(true));
		builder.put("zd.a", Boolean.valueOf(true));
		builder.put("to.b", Boolean.valueOf(true));
		builder.put("si.j", Boolean.valueOf(true));
		builder.put("qj.d0", Boolean.valueOf(true));
		builder.put("pf.r", Boolean.valueOf(true));
		builder.put("id.h", Boolean.valueOf(true));
		builder.put("qf.j1", Boolean.valueOf(true));
		builder.put("qf.m1", Boolean.valueOf(true));
		builder.put("cf.f0", Boolean.valueOf(true));
		builder.put("wf.a", Boolean.valueOf(true));
		builder.put("vf.t", Boolean.valueOf(true));
		builder.put("ma.z", Boolean.valueOf(true));
		builder.put("ak.b", Boolean.valueOf(true));
		builder.put("nd.b", Boolean.valueOf(true));
		builder.put("v9.e", Boolean.valueOf(true));
		builder.put("w9.e", Boolean.valueOf(true));
		builder.put("x9.e", Boolean.valueOf(true));
		builder.put("rj.c", Boolean.valueOf(true));
		builder.put("jm.a", Boolean.valueOf(true));
		builder.put("vn.c", Boolean.valueOf(true));
		builder.put("go.a", Boolean.valueOf(true));
		builder.put("io.j", Boolean.valueOf(true));
		builder.put("nm.q", Boolean.valueOf(true));
		builder.put("xn.a", Boolean.valueOf(true));
		builder.put("ko.p", Boolean.valueOf(true));
		builder.put("ao.b", Boolean.valueOf(true));
		builder.put("co.a", Boolean.valueOf(true));
		builder.put("fo.a", Boolean.valueOf(true));
		builder.put("ig.a", Boolean.valueOf(true));
		builder.put("xf.o", Boolean.valueOf(true));
		builder.put("te.c0", Boolean.valueOf(true));
		builder.put("lg.f", Boolean.valueOf(true));
		builder.put("td.b", Boolean.valueOf(true));
		builder.put("eb.c", Boolean.valueOf(true));
		builder.put("fp.g", Boolean.valueOf(true));
		builder.put("qa.e", Boolean.valueOf(true));
		builder.put("vd.c", Boolean.valueOf(true));
		builder.put("ng.g", Boolean.valueOf(true));
		builder.put("fk.b", Boolean.valueOf(true));
		builder.put("vj.e", Boolean.valueOf(true));
		builder.put("fj.l", Boolean.valueOf(true));
		builder.put("tj.m", Boolean.valueOf(true));
		builder.put("gj.h", Boolean.valueOf(true));
		builder.put("xj.t", Boolean.valueOf(true));
		builder.put("so.i1", Boolean.valueOf(true));
		builder.put("hk.l", Boolean.valueOf(true));
		builder.put("ik.e", Boolean.valueOf(true));
		builder.put("xe.o", Boolean.valueOf(true));
		builder.put("ee.m", Boolean.valueOf(true));
		builder.put("gk.b", Boolean.valueOf(true));
		builder.put("xa.o", Boolean.valueOf(true));
		builder.put("bf.n", Boolean.valueOf(true));
		builder.put("g9.l", Boolean.valueOf(true));
		builder.put("za.b", Boolean.valueOf(true));
		// The builder is finished exactly once, after the last key, and its result is wrapped in a
		// LazyClassKeyMap.
		return LazyClassKeyMap.of(builder.buildOrThrow());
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
	public ViewModelLifecycleImpl getViewModelComponentBuilder() {
		return new ViewModelLifecycleImpl(this.singletonComponent, this.retainedComponent);
	}

	public static final class Constants {
		public static final int NO_ID = 0;
	}
}
