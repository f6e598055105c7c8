package app.di;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Application;

import androidx.annotation.CallSuper;

import com.weldaria.maker.core.LaLigaMakerApp;

import app.di2.PolymorphicAdapterFactory;
import app.di2.StabilityMarkerA;
import app.di2.StabilityMarkerC;
import app.di2.StabilityMarkerP;

/** Application base that builds the application component and injects it once on create. */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
	/**
	 * The anonymous factory only describes how to build AppComponent. The component itself is
	 * created when ApplicationComponentManager calls get().
	 */
	public final ApplicationComponentManager componentManager =
			new ApplicationComponentManager(
					new ComponentSupplier() {
						@Override
						public AppComponent get() {
							return new AppComponent(
									new StabilityMarkerA(),
									new StabilityMarkerC(),
									new ApplicationContextModule(BaseApplication.this),
									new StabilityMarkerP(),
									new PolymorphicAdapterFactory(),
									new hm.a_2());
						}
					});
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return this.componentManager.generatedComponent();
	}

	@Override
	@CallSuper
	public void onCreate() {
		// The flag prevents a second inject() if onCreate runs again on the same instance.
		if (!this.injected) {
			this.injected = true;
			// Requires the component returned by generatedComponent() to implement AppInitializer.
			AppInitializer initializer = (AppInitializer) this.generatedComponent();
			// Throws ClassCastException unless this application is a LaLigaMakerApp.
			LaLigaMakerApp app = (LaLigaMakerApp) this;
			initializer.inject();
		}
		// Injection finishes before super.onCreate(), so injected fields are already set when it
		// runs.
		super.onCreate();
	}
}
