/*
 * Base for Hilt-injected activities: the constructor registers a listener that injects once a
 * context exists, the component manager is created lazily under a lock, and onCreate wires the
 * saved-state holder that onDestroy clears. getComponentManager is the only path to the manager,
 * so generatedComponent and onCreate share one instance.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

/** Activity base that creates its component lazily and injects it once a context is available. */
public abstract class BaseComponentActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
	/**
	 * volatile so a manager assigned inside the lock is seen fully built by threads that skip the
	 * lock on the fast path.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set by ContextAvailableListener before it injects, making injection at most once per
	 * activity instance.
	 */
	public boolean injected = false;
	/**
	 * Stays null when the application is not a GeneratedComponentManager; onDestroy checks for
	 * that case.
	 */
	public SavedStateHandleHolder viewModelHolder;

	public BaseComponentActivity() {
		// ComponentActivity dispatches context-available listeners from its onCreate, so injection
		// runs inside super.onCreate, before the saved-state holder is read.
		this.addOnContextAvailableListener(new ContextAvailableListener(this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getActivityFactory(this, factory);
	}

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	public final ActivityComponentManager getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				// Second check inside the lock: a thread that waited while another created the
				// manager must not replace it.
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	@CallSuper
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Retained setup runs only when the application also implements GeneratedComponentManager.
		if (this.getApplication() instanceof GeneratedComponentManager) {
			SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
			viewModelHolder = holder;
			// Extras are supplied only when the holder reports itself invalid, so a holder that
			// already has valid extras keeps them.
			if (holder.isInvalid()) {
				holder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (viewModelHolder != null) {
			viewModelHolder.clear();
		}
	}
}
