package app.di;

/**
 * Holds only the application component, with no retained component.
 */
public final class ServiceComponentHolder {
	public final AppComponent singletonComponent;

	public ServiceComponentHolder(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}
}
