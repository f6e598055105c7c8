/*
 * Wires the app's object graph by hand. The constructor stores the objects it is given and creates
 * thirteen providers through ProviderUtils.createProvider, with ids 0 to 12, the same ids that
 * SwitchingProvider.get switches on. Unscoped factory methods assemble repositories and local data
 * sources on each call, drawing the database, session, repository config and Retrofit from those
 * providers. Networking chains through the ids: the OkHttp client needs the language, a guest data
 * source and an authenticator, and Retrofit needs the base URL, that client and Moshi.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.squareup.moshi.Moshi;

import app.auth.ProfileAuthenticator;
import app.config2.RepositoryConfig;
import app.database.AppDatabase;
import app.di2.SessionBrandingCallback;
import app.di2.SessionUserCallback;
import app.di2.SetBlockMapperLambda;
import app.di2.SetHolderMapperLambda;
import app.domain.usecases.GetBrandStylesUseCase;
import app.domain.usecases.GetBrandingsDefaultUseCase;
import app.domain.usecases.GetLanguagesUseCase;
import app.domain.usecases.GetProductsUseCase;
import app.domain.usecases.GetRecaptchaClientUseCase;
import app.domain.usecases.GetRemoteConfigUseCase;
import app.dsp.GetIsoCodeAuthUseCase;
import app.di2.PolymorphicAdapterFactory;
import app.di2.StabilityMarkerA;
import app.di2.StabilityMarkerC;
import app.di2.StabilityMarkerP;
import app.football.model.AppSession;
import app.football.model.Language;
import app.local.datasource.AuthLocalDataSourceImpl;
import app.local.datasource.FanLocalDataSourceImpl;
import app.local.datasource.GuestLocalDataSourceImpl;
import app.local.datasource.TicketLocalDataSource;
import app.local.preferences.DataStorePreferencesRepositoryImpl;
import app.local.preferences.PreferencesRepository;
import app.login2.LoginManager;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.repositories.BrandingsRepository;
import app.repositories.CampaignsRepository;
import app.repositories.CategoryRepository;
import app.repositories.GalleryRepository;
import app.repositories.NewsRepository;
import app.repositories.ReactionsRepository;
import app.repositories.RelatedContentRepository;
import app.repositories.VideoRepository;
import app.search.SearchRepository;
import app.repositories.ClubsRepository;
import app.repositories.ConfigRepository;
import app.repositories.FootballRepository;
import app.repositories.LanguageRepository;
import app.repositories.MiscellaneousRepository;
import app.repositories.PrivacyPolicyRepository;
import app.repositories.SponsorsRepository;
import app.repositories.ProfileRepository;
import app.repositories.VenueRepository;
import app.repositories.RugbyTeamsRepository;
import com.weldaria.maker.repositories.remote.api.MsDspApi;
import com.weldaria.maker.repositories.remote.api.MsFootballApi;
import com.weldaria.maker.repositories.remote.api.MsLayoutApi;
import com.weldaria.maker.repositories.remote.api.MsMasterApi;
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi;
import com.weldaria.maker.repositories.remote.api.MsRugbyApi;
import com.weldaria.maker.repositories.remote.api.MsSettingsApi;
import com.weldaria.maker.repositories.remote.api.MsUenoApi;
import com.weldaria.maker.repositories.remote.api.MsUnidyApi;
import com.weldaria.maker.repositories.remote.api.MsAssetsApi;
import com.weldaria.maker.repositories.remote.api.MsContentApi;
import com.weldaria.maker.repositories.remote.api.MsStagingApi;
import data.local.profile.GetLocalGuestUseCase;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import navigation2.NavBarItem;
import java.util.ArrayList;
import java.util.List;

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
	/**
	 * Set in its declaration, which runs before the constructor body, so it is already non-null
	 * when the providers below are given it.
	 */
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
	public final Provider<AppDatabase> databaseProvider;
	public final Provider<RepositoryConfig> repositoryConfigProvider;
	/** The More tab's entries: the bottom bar's children, filled as the bar loads. */
	public final List<NavBarItem> moreItems = new ArrayList<>();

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
		// Each id must match a case in SwitchingProvider.get. An id without a case throws
		// AssertionError when its get runs.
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
		this.databaseProvider = ProviderUtils.createProvider(this.self, 11);
		this.repositoryConfigProvider = ProviderUtils.createProvider(this.self, 12);
	}

	/** Nothing of the application itself is injected; the call only marks the graph as built. */
	@Override
	public void inject() {}

	@Override
	public ContextHolder retainedComponentBuilder() {
		// Returns a new holder on every call, each over this same component.
		return new ContextHolder(this.self);
	}

	@Override
	public ServiceComponentHolder serviceComponentBuilder() {
		// Also a new holder on every call, over this component.
		return new ServiceComponentHolder(this.self);
	}

	/**
	 * Both the context and the application come from the Hilt application-context module given at
	 * construction, not from a provider.
	 */
	public Context context() {
		return ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
	}

	public Application application() {
		return ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationContextModule);
	}

	// Unscoped: a new instance on every call, over the singletons above.

	<A> A api(Class<A> type) {
		// Retrofit.create builds a new interface proxy on every call, over whatever
		// retrofitProvider returns.
		return this.retrofitProvider.get().create(type);
	}

	PreferencesRepository preferencesRepository() {
		return new DataStorePreferencesRepositoryImpl(context());
	}

	/**
	 * Each local data source pairs one DAO from the database with a callback over the AppSession.
	 * The database and session come from providers, while the wrapper objects are new on each
	 * call.
	 */
	GuestLocalDataSourceImpl guestLocalDataSource() {
		return new GuestLocalDataSourceImpl(
				this.databaseProvider.get().guestDao(), new SetBlockMapperLambda(this.sessionStore.get()));
	}

	FanLocalDataSourceImpl fanLocalDataSource() {
		return new FanLocalDataSourceImpl(
				this.databaseProvider.get().userDao(), new SessionBrandingCallback(this.sessionStore.get()));
	}

	AuthLocalDataSourceImpl authLocalDataSource() {
		return new AuthLocalDataSourceImpl(
				this.databaseProvider.get().authInfoDao(), new SessionUserCallback(this.sessionStore.get()));
	}

	/**
	 * Builds five new objects on each call: the MsDspApi proxy, three local data sources and a
	 * preferences repository.
	 */
	PrivacyPolicyRepository privacyPolicyRepository() {
		return new PrivacyPolicyRepository(this.repositoryConfigProvider.get(), api(MsDspApi.class),
				guestLocalDataSource(), fanLocalDataSource(), authLocalDataSource(), preferencesRepository());
	}

	FootballRepository footballRepository() {
		return new FootballRepository(this.repositoryConfigProvider.get(), api(MsFootballApi.class));
	}

	MiscellaneousRepository miscellaneousRepository() {
		return new MiscellaneousRepository(this.repositoryConfigProvider.get(), api(MsMiscellaneousApi.class));
	}

	/**
	 * Uses the same MsFootballApi interface as FootballRepository, each through its own proxy.
	 */
	ClubsRepository clubsRepository() {
		return new ClubsRepository(this.repositoryConfigProvider.get(), api(MsFootballApi.class));
	}

	VenueRepository venueRepository() {
		return new VenueRepository(this.repositoryConfigProvider.get(), api(MsLayoutApi.class));
	}

	/**
	 * Takes four API proxies, so each call runs Retrofit.create four times.
	 */
	ConfigRepository configRepository() {
		return new ConfigRepository(this.repositoryConfigProvider.get(), api(MsSettingsApi.class),
				api(MsLayoutApi.class), api(MsMasterApi.class), api(MsMiscellaneousApi.class));
	}

	BrandingsRepository brandingsRepository() {
		return new BrandingsRepository(this.repositoryConfigProvider.get(), api(MsSettingsApi.class));
	}

	SponsorsRepository sponsorsRepository() {
		return new SponsorsRepository(this.repositoryConfigProvider.get(), api(MsMiscellaneousApi.class));
	}

	// The content repositories: news, videos, galleries, their categories, reactions, related content,
	// search and the campaigns (sponsors) of content items.

	NewsRepository newsRepository() {
		return new NewsRepository(this.repositoryConfigProvider.get(), api(MsContentApi.class));
	}

	VideoRepository videoRepository() {
		return new VideoRepository(this.repositoryConfigProvider.get(), api(MsContentApi.class));
	}

	GalleryRepository galleryRepository() {
		return new GalleryRepository(this.repositoryConfigProvider.get(), api(MsAssetsApi.class));
	}

	CategoryRepository categoryRepository() {
		return new CategoryRepository(this.repositoryConfigProvider.get(), api(MsStagingApi.class), api(MsContentApi.class));
	}

	ReactionsRepository reactionsRepository() {
		return new ReactionsRepository(this.repositoryConfigProvider.get(), api(MsContentApi.class), api(MsAssetsApi.class));
	}

	RelatedContentRepository relatedContentRepository() {
		return new RelatedContentRepository(this.repositoryConfigProvider.get(), api(MsStagingApi.class));
	}

	SearchRepository searchRepository() {
		return new SearchRepository(this.repositoryConfigProvider.get(), api(MsContentApi.class));
	}

	CampaignsRepository campaignsRepository() {
		return new CampaignsRepository(this.repositoryConfigProvider.get(), api(MsMiscellaneousApi.class));
	}

	RugbyTeamsRepository rugbyTeamsRepository() {
		return new RugbyTeamsRepository(this.repositoryConfigProvider.get(), api(MsLayoutApi.class), api(MsRugbyApi.class));
	}

	/**
	 * Null until the first call of the getter below, then kept for the life of this component.
	 */
	private audioplayer.AudioPlayerServiceHandler audioPlayerServiceHandler;

	/** One handler over the app's one player (the one the media session and PlayBackService hold). */
	synchronized audioplayer.AudioPlayerServiceHandler audioPlayerServiceHandler() {
		// The getter is synchronized on the component, so two first calls cannot both see null and
		// build two handlers.
		if (this.audioPlayerServiceHandler == null) {
			this.audioPlayerServiceHandler = new audioplayer.AudioPlayerServiceHandler(this.exoPlayerProvider.get());
		}
		return this.audioPlayerServiceHandler;
	}

	// The identity part: consents, the guest user of the consent and privacy-policy writes, DranoLin.

	app.repositories.ConsentsRepository consentsRepository() {
		return new app.repositories.ConsentsRepository(this.repositoryConfigProvider.get(), api(MsDspApi.class));
	}

	app.repositories.GuestUserRepository guestUserRepository() {
		// A new AdvertisingIdManager is created on each call, over the application context.
		return new app.repositories.GuestUserRepository(this.repositoryConfigProvider.get(), api(MsDspApi.class),
				new advertising.AdvertisingIdManager(context()), guestLocalDataSource(), preferencesRepository());
	}

	app.repositories.DranoLinRepository dranoLinRepository() {
		return new app.repositories.DranoLinRepository(this.repositoryConfigProvider.get(),
				api(com.weldaria.maker.repositories.remote.api.DranoLinApi.class), preferencesRepository(),
				guestLocalDataSource(), fanLocalDataSource(), authLocalDataSource());
	}

	/**
	 * Maps an int id to one construction recipe for each provider field of AppComponent. get()
	 * keeps nothing itself: every call runs the recipe again and builds a new object.
	 */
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
					// The module derives the base URL from the context; the Retrofit built for id
					// 4 reads it.
					return (T) c.stabilityMarkerC.provideBaseUrl(c.context());
				case 2:
					return (T) c.polymorphicAdapterFactory.create();
				case 3:
					// The authenticator receives the profile-repository and login-manager
					// providers, not their values. This breaks a loop: building the client would
					// otherwise build ProfileRepository (id 7), which needs API proxies from
					// Retrofit (id 4), which needs this client (id 3) again.
					return (T) c.stabilityMarkerC.provideOkHttpClient(
							c.languageProvider.get(),
							c.guestLocalDataSource(),
							new ProfileAuthenticator(c.profileRepositoryProvider, c.loginManagerHolder));
				case 4:
					// Retrofit draws on ids 1, 3 and 2, giving the base URL, the OkHttp client and
					// Moshi, in that argument order.
					return (T) c.stabilityMarkerC.provideRetrofit(
							c.baseUrlProvider.get(), c.okHttpClientProvider.get(), c.moshiProvider.get());
				case 5:
					return (T) c.stabilityMarkerP.provideExoPlayer(c.context());
				case 6:
					// The media session is built over the player from id 5, so both refer to
					// whatever exoPlayerProvider returns.
					return (T) c.stabilityMarkerP.provideMediaSession(c.context(), c.exoPlayerProvider.get());
				case 7:
					// Gets four API proxies and all four local data sources. The ticket data
					// source is built inline over ticketDao, with a mapper over the session.
					return (T) new ProfileRepository(
							c.repositoryConfigProvider.get(),
							c.api(MsDspApi.class),
							c.api(MsUenoApi.class),
							c.api(MsUnidyApi.class),
							c.api(MsSettingsApi.class),
							c.preferencesRepository(),
							c.guestLocalDataSource(),
							c.fanLocalDataSource(),
							c.authLocalDataSource(),
							new TicketLocalDataSource(
									c.databaseProvider.get().ticketDao(), new SetHolderMapperLambda(c.sessionStore.get())));
				case 8:
					// The session is built from the repository config of id 12 and the context.
					return (T) c.stabilityMarkerA.provideAppSession(c.repositoryConfigProvider.get(), c.context());
				case 9:
					// Asks the database provider twice, once for each DAO. The login manager from
					// id 10 is cast here because its provider field is raw.
					return (T) new FirebaseRemoteConfigRepository(
							c.preferencesRepository(),
							c.application(),
							c.context(),
							c.databaseProvider.get().userDao(),
							c.guestLocalDataSource(),
							c.fanLocalDataSource(),
							c.authLocalDataSource(),
							c.databaseProvider.get().guestDao(),
							(LoginManager) c.loginManagerHolder.get(),
							c.sessionStore.get());
				case 10:
					// Each use case takes the session, the application or a repository.
					// GetLanguagesUseCase gets a LanguageRepository built inline with its own
					// MsSettingsApi proxy and guest data source.
					return (T) new LoginManager(
							new GetLocalGuestUseCase(c.guestLocalDataSource()),
							new GetRemoteConfigUseCase(c.sessionStore.get(), c.configRepository()),
							new GetBrandingsDefaultUseCase(c.sessionStore.get(), c.brandingsRepository()),
							new GetBrandStylesUseCase(c.sessionStore.get(), c.brandingsRepository()),
							new GetRecaptchaClientUseCase(c.application(), c.sessionStore.get()),
							new GetProductsUseCase(c.sessionStore.get(), c.configRepository()),
							new GetLanguagesUseCase(new LanguageRepository(
									c.repositoryConfigProvider.get(), c.api(MsSettingsApi.class), c.guestLocalDataSource())),
							new GetIsoCodeAuthUseCase(c.sessionStore.get(), c.configRepository()),
							c.languageProvider.get(),
							c.preferencesRepository());
				case 11:
					// The database file is "maker-app", the name the remote factory reset deletes.
					return (T) Room.databaseBuilder(c.context(), AppDatabase.class, "maker-app").build();
				case 12:
					return (T) c.stabilityMarkerC.provideRepositoryConfig(c.context());
				default:
					// Any id outside 0 to 12 fails here when get runs.
					throw new AssertionError(this.id);
			}
		}
	}
}
