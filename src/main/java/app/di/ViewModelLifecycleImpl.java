package app.di;

/**
 * Carries both components. ActivityComponent.d() creates a new one per call.
 */
public final class ViewModelLifecycleImpl implements or.a_2 {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;

	public ViewModelLifecycleImpl(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}
}
