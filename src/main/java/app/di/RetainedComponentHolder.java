package app.di;

/** Holds the application and activity-retained components. */
public final class RetainedComponentHolder {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;

	/**
	 * The retained component passes itself here from its a(), so both fields refer to the same
	 * component graph.
	 */
	public RetainedComponentHolder(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}
}
