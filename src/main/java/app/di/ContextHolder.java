package app.di;

/**
 * Holds only the application component. The reference is fixed at construction.
 */
public final class ContextHolder {
	public final AppComponent singletonComponent;

	public ContextHolder(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}
}
