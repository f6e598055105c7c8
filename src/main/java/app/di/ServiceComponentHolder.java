/*
 * Builder that Hilt uses to get a PlayBackServiceComponent; only the application component is
 * carried over.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponentHolder implements ServiceComponentBuilder {
	public final AppComponent singletonComponent;

	public ServiceComponentHolder(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}

	@Override
	public ServiceComponentHolder service(Service service) {
		// The service argument is ignored, so the built component holds no reference to the
		// service it serves.
		return this;
	}

	@Override
	public PlayBackServiceComponent build() {
		return new PlayBackServiceComponent(this.singletonComponent);
	}
}
