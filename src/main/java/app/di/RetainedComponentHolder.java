/*
 * Builder that turns the shared application and activity-retained components into a new
 * ActivityComponent; ActivityRetainedComponent.activityComponentBuilder() creates it with its own
 * self reference.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Holds the application and activity-retained components. */
public final class RetainedComponentHolder implements ActivityComponentBuilder {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;

	public RetainedComponentHolder(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}

	@Override
	public RetainedComponentHolder activity(Activity activity) {
		// The activity is not kept, so every component this holder builds gets the same two
		// parents whatever activity is passed.
		return this;
	}

	@Override
	public ActivityComponent build() {
		// A new ActivityComponent per call; both parent references are shared between all of them.
		return new ActivityComponent(this.singletonComponent, this.retainedComponent);
	}
}
