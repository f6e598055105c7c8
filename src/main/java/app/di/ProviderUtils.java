package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** Wraps the component's switching provider for the given id. */
public final class ProviderUtils {
	/**
	 * The id selects what the switching provider returns. Each call wraps a new provider.
	 */
	public static Provider createProvider(
			AppComponent singletonComponent, int id) {
		return DoubleCheck.provider(
				new AppComponent.SwitchingProvider<>(singletonComponent, id));
	}
}
