/*
 * Builder that Hilt asks for an ActivityRetainedComponent; it carries only the application
 * component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ContextHolder implements ActivityRetainedComponentBuilder {
	public final AppComponent singletonComponent;

	public ContextHolder(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}

	@Override
	public ContextHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
		// The holder argument is not stored, so build() does not depend on it.
		return this;
	}

	@Override
	public ActivityRetainedComponent build() {
		// Each build() returns a new component with its own lifecycle provider.
		return new ActivityRetainedComponent(this.singletonComponent);
	}
}
