package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.squareup.moshi.Moshi;

import app.auth.ProfileAuthenticator;
import app.di2.PolymorphicAdapterFactory;
import app.di2.StabilityMarkerA;
import app.di2.StabilityMarkerC;
import app.di2.StabilityMarkerP;
import app.football.model.AppSession;
import app.football.model.Language;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.repositories.ProfileRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application component: one per application, built by BaseApplication's component supplier.
 * Every singleton is created on its first get() through a switching provider and kept.
 */
public final class AppComponent extends BaseApplicationComponent {
	public final StabilityMarkerA stabilityMarkerA;
	public final StabilityMarkerC stabilityMarkerC;
	public final ApplicationContextModule applicationContextModule;
	public final StabilityMarkerP stabilityMarkerP;
	public final PolymorphicAdapterFactory polymorphicAdapterFactory;
	public final hm.a_2 moduleA2;
	public final AppComponent self = this;
	public final Provider<Language> languageProvider;
	public final Provider<String> baseUrlProvider;
	public final Provider<Moshi> moshiProvider;
	public final Provider<OkHttpClient> okHttpClientProvider;
	public final Provider<Retrofit> retrofitProvider;
	public final Provider<ExoPlayer> exoPlayerProvider;
	public final Provider<MediaSession> mediaSessionProvider;
	public final Provider<ProfileRepository> profileRepositoryProvider;
	public final Provider<AppSession> sessionStore;
	public final Provider<FirebaseRemoteConfigRepository> sessionSourceProvider;
	/** Yields the LoginManager; ActivityComponent casts what it returns. */
	public final Provider loginManagerHolder;

	public AppComponent(
			StabilityMarkerA stabilityMarkerA,
			StabilityMarkerC stabilityMarkerC,
			ApplicationContextModule applicationContextModule,
			StabilityMarkerP stabilityMarkerP,
			PolymorphicAdapterFactory polymorphicAdapterFactory,
			hm.a_2 moduleA2) {
		this.stabilityMarkerA = stabilityMarkerA;
		this.stabilityMarkerC = stabilityMarkerC;
		this.applicationContextModule = applicationContextModule;
		this.stabilityMarkerP = stabilityMarkerP;
		this.polymorphicAdapterFactory = polymorphicAdapterFactory;
		this.moduleA2 = moduleA2;
		this.languageProvider = ProviderUtils.createProvider(this.self, 0);
		this.baseUrlProvider = ProviderUtils.createProvider(this.self, 1);
		this.moshiProvider = ProviderUtils.createProvider(this.self, 2);
		this.okHttpClientProvider = ProviderUtils.createProvider(this.self, 3);
		this.retrofitProvider = ProviderUtils.createProvider(this.self, 4);
		this.exoPlayerProvider = ProviderUtils.createProvider(this.self, 5);
		this.mediaSessionProvider = ProviderUtils.createProvider(this.self, 6);
		this.profileRepositoryProvider = ProviderUtils.createProvider(this.self, 7);
		this.sessionStore = ProviderUtils.createProvider(this.self, 8);
		this.sessionSourceProvider = ProviderUtils.createProvider(this.self, 9);
		this.loginManagerHolder = ProviderUtils.createProvider(this.self, 10);
	}

	/** Nothing of the application itself is injected; the call only marks the graph as built. */
	@Override
	public void inject() {}

	@Override
	public ContextHolder retainedComponentBuilder() {
		return new ContextHolder(this.self);
	}

	@Override
	public ServiceComponentHolder serviceComponentBuilder() {
		return new ServiceComponentHolder(this.self);
	}

	public Context context() {
		return ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
	}

	public static final class SwitchingProvider<T> implements Provider<T> {
		public final AppComponent singletonComponent;
		public final int id;

		public SwitchingProvider(AppComponent singletonComponent, int id) {
			this.singletonComponent = singletonComponent;
			this.id = id;
		}

		@Override
		public T get() {
			AppComponent c = this.singletonComponent;
			switch (this.id) {
				case 0:
					// The one language object: LoginManager fills its locale and ISO code at start-up.
					return (T) new Language("", "", null, null, "", "", false, false);
				case 1:
					return (T) c.stabilityMarkerC.provideBaseUrl(c.context());
				case 2:
					return (T) c.polymorphicAdapterFactory.create();
				case 3:
					return (T) c.stabilityMarkerC.provideOkHttpClient(
							c.languageProvider.get(),
							new ProfileAuthenticator(c.profileRepositoryProvider, c.loginManagerHolder));
				case 4:
					return (T) c.stabilityMarkerC.provideRetrofit(
							c.baseUrlProvider.get(), c.okHttpClientProvider.get(), c.moshiProvider.get());
				case 5:
					return (T) c.stabilityMarkerP.provideExoPlayer(c.context());
				case 6:
					return (T) c.stabilityMarkerP.provideMediaSession(c.context(), c.exoPlayerProvider.get());
				default:
					throw new AssertionError(this.id);
			}
		}
	}
}
