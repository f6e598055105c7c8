package app.di;

/** Wraps the component's switching provider for the given id. */
public final class ProviderUtils {
	/**
	 * The id selects what the switching provider returns. Each call wraps a new provider.
	 */
	public static ur.d createProvider(
			AppComponent singletonComponent, int id) {
		return ur.b_2.a(
				new AppComponent.SwitchingProvider<>(singletonComponent, id));
	}
}
