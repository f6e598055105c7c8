package app.di;

public final class ActivityRetainedComponent extends BaseActivityRetainedComponent {
	/**
	 * Lets a() pass this same instance to every new holder.
	 */
	public final ActivityRetainedComponent self = this;
	public final AppComponent singletonComponent;
	public final ur.d<mr.a_2> registryProvider;

	public ActivityRetainedComponent(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
		// The provider is wrapped once per component, so every b() call goes through the same
		// wrapper.
		this.registryProvider = ur.b_2.a(new RegistryProvider<>());
	}

	@Override
	public RetainedComponentHolder a() {
		return new RetainedComponentHolder(this.singletonComponent, this.self);
	}

	@Override
	public mr.a_2 b() {
		return registryProvider.get();
	}

	public static final class RegistryProvider<T> implements ur.d<T> {
		public RegistryProvider() {}

		@Override
		public T get() {
			// Each call constructs a new pr.f_2. The cast is unchecked, so a mismatched T fails
			// only where the value is used.
			return (T) new pr.f_2();
		}
	}
}
