package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries both components. ActivityComponent.getViewModelComponentBuilder() creates a new one per call.
 */
public final class ViewModelLifecycleImpl implements ViewModelComponentBuilder {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;

	public ViewModelLifecycleImpl(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}
}
