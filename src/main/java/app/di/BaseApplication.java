package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.weldaria.maker.core.LaLigaMakerApp;

import app.di2.PolymorphicAdapterFactory;
import app.di2.StabilityMarkerA;
import app.di2.StabilityMarkerC;
import app.di2.StabilityMarkerP;

/** Application base that builds the application component and injects it once on create. */
public abstract class BaseApplication extends Application implements tr.b_2 {
	/**
	 * The anonymous factory only describes how to build AppComponent. The component itself is
	 * created when qr.d calls a().
	 */
	public final qr.d componentManager =
			new qr.d(
					new qr.e() {
						@Override
						public AppComponent a() {
							return new AppComponent(
									new StabilityMarkerA(),
									new StabilityMarkerC(),
									new rr.a_2(BaseApplication.this),
									new StabilityMarkerP(),
									new PolymorphicAdapterFactory(),
									new hm.a_2());
						}
					});
	public boolean injected = false;

	@Override
	public final Object i() {
		return this.componentManager.i();
	}

	@Override
	@CallSuper
	public void onCreate() {
		// The flag prevents a second inject() if onCreate runs again on the same instance.
		if (!this.injected) {
			this.injected = true;
			// Requires the component returned by i() to implement AppInitializer.
			AppInitializer initializer = (AppInitializer) this.i();
			// Throws ClassCastException unless this application is a LaLigaMakerApp.
			LaLigaMakerApp app = (LaLigaMakerApp) this;
			initializer.inject();
		}
		// Injection finishes before super.onCreate(), so injected fields are already set when it
		// runs.
		super.onCreate();
	}
}
