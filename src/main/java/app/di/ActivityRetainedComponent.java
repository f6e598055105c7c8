package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent extends BaseActivityRetainedComponent {
	/**
	 * Lets activityComponentBuilder() pass this same instance to every new holder.
	 */
	public final ActivityRetainedComponent self = this;
	public final AppComponent singletonComponent;
	public final Provider<ActivityRetainedLifecycle> registryProvider;

	public ActivityRetainedComponent(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
		// The provider is wrapped once per component, so every getActivityRetainedLifecycle() call goes through the same
		// wrapper.
		this.registryProvider = DoubleCheck.provider(new RegistryProvider<ActivityRetainedLifecycle>());
	}

	@Override
	public RetainedComponentHolder activityComponentBuilder() {
		return new RetainedComponentHolder(this.singletonComponent, this.self);
	}

	@Override
	public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		return registryProvider.get();
	}

	public static final class RegistryProvider<T> implements Provider<T> {
		public RegistryProvider() {}

		@Override
		public T get() {
			// Each call constructs a new RetainedLifecycleImpl. The cast is unchecked, so a mismatched T fails
			// only where the value is used.
			return (T) new RetainedLifecycleImpl();
		}
	}
}
