/*
 * Builder that collects a SavedStateHandle and a ViewModelLifecycle through chained setters, then
 * builds a ViewModelComponent from them and the two parent components. Each setter returns this so
 * calls can chain, and a repeated call overwrites the earlier value.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries both components. ActivityComponent.getViewModelComponentBuilder() creates a new one per call.
 */
public final class ViewModelLifecycleImpl implements ViewModelComponentBuilder {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;
	/**
	 * Null until savedStateHandle() runs; build() passes whatever is set, null included.
	 */
	public SavedStateHandle savedStateHandle;
	/**
	 * Null until viewModelLifecycle() runs, with the same build-time rule as savedStateHandle.
	 */
	public ViewModelLifecycle viewModelLifecycle;

	public ViewModelLifecycleImpl(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}

	@Override
	public ViewModelLifecycleImpl savedStateHandle(SavedStateHandle savedStateHandle) {
		this.savedStateHandle = savedStateHandle;
		return this;
	}

	@Override
	public ViewModelLifecycleImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
		this.viewModelLifecycle = viewModelLifecycle;
		return this;
	}

	/** Hilt sets both before build(); the component keeps them for the ViewModels it creates. */
	@Override
	public ViewModelComponent build() {
		// Values are read at build time, so a setter called after build() affects only components
		// built later.
		return new ViewModelComponent(
				this.singletonComponent, this.retainedComponent, this.savedStateHandle, this.viewModelLifecycle);
	}
}
