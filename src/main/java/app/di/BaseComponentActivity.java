package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

/** Activity base that creates its component lazily and injects it once a context is available. */
public abstract class BaseComponentActivity extends ComponentActivity implements tr.b_2 {
	/**
	 * Volatile so the double-checked creation in getComponentManager publishes a fully built
	 * manager to other threads.
	 */
	public volatile qr.a_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	public qr.f_2 viewModelHolder;

	public BaseComponentActivity() {
		// Registered in the constructor, so injection runs when ComponentActivity dispatches
		// context availability.
		this.addOnContextAvailableListener(new ContextAvailableListener(this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
		pr.b_2 factoryInfo = ((pr.a_2) f7.b_2.g(this, pr.a_2.class)).a();
		// The getClass() calls act as null checks. A null factoryInfo or factory throws
		// NullPointerException here.
		factoryInfo.getClass();
		factory.getClass();
		return new pr.c_2(factoryInfo.a, factory, factoryInfo.b);
	}

	@Override
	public final Object i() {
		return this.getComponentManager().i();
	}

	public final qr.a_2 getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new qr.a_2(this);
				}
			}
		}
		return this.componentManager;
	}

	@CallSuper
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Retained setup runs only when the application also implements tr.b_2.
		if (this.getApplication() instanceof tr.b_2) {
			qr.c_2 retainedManager = this.getComponentManager().g;
			qr.f_2 holder =
					new ViewModelProvider(
							retainedManager.d,
							new qr.b_2(retainedManager.e))
							.get(qr.c_2.b_2.class)
							.b;
			viewModelHolder = holder;
			// Extras are stored only when the holder has none yet. onDestroy clears them again.
			if (holder.a == null) {
				holder.a = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (viewModelHolder != null) {
			// Clears the extras so the retained holder keeps nothing from this activity after it
			// is destroyed.
			viewModelHolder.a = null;
		}
	}
}
