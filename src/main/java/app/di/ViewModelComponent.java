package app.di;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.auth.druid.ConvertFanToProspectUseCase;
import app.authentication.dranolin.DeleteAccountUseCase;
import app.authentication.dranolin.SingleSignOutUserUseCase;
import app.auth.druid.DeleteDruidRefreshTokenUseCase;
import app.auth.druid.GetDruidFanMeUserUseCase;
import app.auth.druid.GetPrivacyPolicyDruidUseCase;
import app.auth.druid.GetProfileDruidDspUseCase;
import app.auth.druid.GetTokenProspectUserUseCase;
import app.broadcasters2.BroadcastersListUseCase;
import app.broadcasters2.BroadcastersUseCase;
import app.classification.GetClassificationPeltaVioUseCase;
import app.classification2.ClassificationPeltaVioViewModel;
import app.common2.StableBaseScreen;
import app.di2.RepositoryModule;
import app.domain.usecases.GetVenueFAQSUseCase;
import app.domain.usecases.GetVenuesListUseCase;
import app.domain.usecases.LogoutUseCase;
import app.domain.usecases.NotificationsRepositoryHolder;
import app.dsp.GetFanMeUserUseCase;
import app.dsp.GetPrivacyPolicyDspUseCase;
import app.dsp.GetShowPrivacyPolicyDspUseCase;
import app.dsp.TokenUserSource;
import app.error.ui.LogoutViewModel;
import app.football.usecase.GetSquadInfoByCategoryUseCase;
import app.football.usecase.ServiceHolder;
import app.h2h.H2hMatchFetcher;
import app.lineups2.LineupsViewModel;
import app.login.LoginScreenDspViewModel;
import app.login.druid.LoginScreenDruidViewModel;
import app.login.ueno.LoginUenoViewModel;
import app.match2.GetMatchUseCase;
import app.login2.LoginManager;
import app.notifications.NotificationsViewModel;
import app.notifications.usecase.GetNotificationsForUserUseCase;
import app.notifications.usecase.GetNotificationsUserUseCase;
import app.notifications.usecase.PostAssociateGuestFanUseCase;
import app.notifications.usecase.PutNotificationsEnabledUseCase;
import app.onboarding.favteam.FavTeamViewModel;
import app.onboarding.rentador.RentaDorViewModel;
import app.reactions.usecase.GetUserIdUseCase;
import app.repositories.CampaignsRepository;
import app.repositories.DranoLinRepository;
import app.repositories.FootballRepository;
import app.repositories.FormRepository;
import app.repositories.NotificationsRepository;
import app.repositories.PrivacyPolicyRepository;
import app.repositories.RugbyTeamsRepository;
import app.repositories.VenueRepository;
import app.sponsors.SponsorsViewModel;
import app.ui.account.AccountViewModel;
import app.webview.WebViewModuleViewModel;
import campaign.usecase.GetCampaignUseCase;
import com.weldaria.maker.repositories.remote.api.DranoLinApi;
import com.weldaria.maker.repositories.remote.api.MsAssetsApi;
import com.weldaria.maker.repositories.remote.api.MsLayoutApi;
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi;
import com.weldaria.maker.repositories.remote.api.MsRugbyApi;
import com.weldaria.maker.repositories.remote.api.MsSettingsApi;
import data.local.profile.GetLocalFanUseCase;
import data.local.profile.GetLocalGuestUseCase;
import events.GetEventsMatchUseCase;
import faqs.FAQScreenViewModel;
import lineup2.GetTeamLineupUseCase;
import gamedetail.summary.SummaryViewModel;
import rugby.playerdetail.ui.PlayerDetailStability;
import stats.StatsViewModel;
import stats.usecase.AccumulatedStatsMatchUseCase;
import stats.usecase.StatsMatchUseCase;
import rugby.peltavio.header.GetMatchEventsRugbyUseCase;
import rugby.peltavio.header.RugbyHeaderViewModel;
import ui.allplayers.AllPlayersViewModel;
import app.domain.usecases.GetBrandingsByIdUseCase;
import app.rugby.squad.RugbySquadInfoByCategoryUseCase;
import app.rugby.teamsfilter.GetRugbyMatchUseCase;
import app.rugby.teamsfilter.GetRugbyTeamsFilterByIdUseCase;
import app.squad.RugbyPlayersViewModel;
import app.usecase.GetSquadStatsUseCase;
import io.squad.RugbyListPlayersViewModel;
import rugby.peltavio.layout.RugbyPeltaVioLayoutViewModel;
import usecases2.GetLayoutsUseCase;
import ui.calendar.CalendarViewModel;
import ui.password.PasswordViewModel;
import usecases2.GetSquadUseCase;
import usecases2.GetWelcomeTeamsUseCase;
import usecases.form.SendFileUseCase;
import usecases.form.SendFormUseCase;
import validation.InputValidationViewModel;
import wsc.LanguageViewModel;
import app.games.usecase.GetGamesByModuleUseCase;
import ui.games.GamesViewModel;
import ui.games.HeaderInfoGamesViewModel;
import app.games.recent.GetRecentlyPlayedGamesUseCase;
import app.recentlyplayed.RecentlyPlayedGamesViewModel;
import app.matches2.GetMatchesCurrentGameweekUseCase;
import app.classification.row.MatchesCurrentGameweekViewModel;
import app.classification.GetClassificationUseCase;
import app.classification.GetEditionsCurrentUseCase;
import ui.classification.ClassificationViewModel;
import app.classification.GetClassificationCompetitionUseCase;
import ui.classification.competition.ClassificationCompetitionViewModel;
import app.football.usecase2.GetCompetitionSkeletonCarouselUseCase;
import app.football.usecase2.GamesCarouselByEditionUseCase;
import app.quavilor.QuaviLorUseCase;
import app.calendar.carousel.CalendarCompetitionMatchesCarouselViewModel;

/**
 * Built by ViewModelLifecycleImpl for each ViewModel that HiltViewModelFactory creates. The map
 * holds one provider per key of ActivityComponent.getViewModelKeys().
 */
public final class ViewModelComponent extends BaseViewModelComponent {
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;
	public final SavedStateHandle savedStateHandle;
	public final ViewModelLifecycle viewModelLifecycle;
	public final ViewModelComponent self = this;
	public final Provider<LanguageViewModel> languageViewModelProvider;
	public final Provider<LoginUenoViewModel> loginUenoViewModelProvider;
	public final Provider<InputValidationViewModel> inputValidationViewModelProvider;
	public final Provider<LogoutViewModel> logoutViewModelProvider;
	public final Provider<FAQScreenViewModel> fAQScreenViewModelProvider;
	public final Provider<NotificationsViewModel> notificationsViewModelProvider;
	public final Provider<RentaDorViewModel> rentaDorViewModelProvider;
	public final Provider<WebViewModuleViewModel> webViewModuleViewModelProvider;
	public final Provider<PasswordViewModel> passwordViewModelProvider;
	public final Provider<LoginScreenDspViewModel> loginScreenDspViewModelProvider;
	public final Provider<LoginScreenDruidViewModel> loginScreenDruidViewModelProvider;
	public final Provider<StableBaseScreen> stableBaseScreenProvider;
	public final Provider<app.stability.StabilityMarker> appStabilityMarkerProvider;
	public final Provider<app.ui.StabilityMarker> appUiStabilityMarkerProvider;
	public final Provider<ui.stability.StabilityMarker> uiStabilityMarkerProvider;
	public final Provider<PlayerDetailStability> playerDetailStabilityProvider;
	public final Provider<FavTeamViewModel> favTeamViewModelProvider;
	public final Provider<SponsorsViewModel> sponsorsViewModelProvider;
	public final Provider<AccountViewModel> accountViewModelProvider;
	public final Provider<AllPlayersViewModel> allPlayersViewModelProvider;
	public final Provider<RugbyHeaderViewModel> rugbyHeaderViewModelProvider;
	public final Provider<forms.FormViewModel> formsFormViewModelProvider;
	public final Provider<forms2.FormViewModel> forms2FormViewModelProvider;
	public final Provider<SummaryViewModel> summaryViewModelProvider;
	public final Provider<LineupsViewModel> lineupsViewModelProvider;
	public final Provider<StatsViewModel> statsViewModelProvider;
	public final Provider<ClassificationPeltaVioViewModel> classificationPeltaVioViewModelProvider;
	public final Provider<CalendarViewModel> calendarViewModelProvider;
	public final Provider<GamesViewModel> gamesViewModelProvider;
	public final Provider<HeaderInfoGamesViewModel> headerInfoGamesViewModelProvider;
	public final Provider<RecentlyPlayedGamesViewModel> recentlyPlayedGamesViewModelProvider;
	public final Provider<MatchesCurrentGameweekViewModel> matchesCurrentGameweekViewModelProvider;
	public final Provider<ClassificationViewModel> classificationViewModelProvider;
	public final Provider<ClassificationCompetitionViewModel> classificationCompetitionViewModelProvider;
	public final Provider<CalendarCompetitionMatchesCarouselViewModel> calendarCompetitionMatchesCarouselViewModelProvider;
	public final Provider<RugbyPeltaVioLayoutViewModel> rugbyPeltaVioLayoutViewModelProvider;
	public final Provider<RugbyPlayersViewModel> rugbyPlayersViewModelProvider;
	public final Provider<RugbyListPlayersViewModel> rugbyListPlayersViewModelProvider;

	public ViewModelComponent(
			AppComponent singletonComponent,
			ActivityRetainedComponent retainedComponent,
			SavedStateHandle savedStateHandle,
			ViewModelLifecycle viewModelLifecycle) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
		this.savedStateHandle = savedStateHandle;
		this.viewModelLifecycle = viewModelLifecycle;
		this.languageViewModelProvider = new SwitchingProvider<>(this.self, 0);
		this.loginUenoViewModelProvider = new SwitchingProvider<>(this.self, 1);
		this.inputValidationViewModelProvider = new SwitchingProvider<>(this.self, 2);
		this.logoutViewModelProvider = new SwitchingProvider<>(this.self, 3);
		this.fAQScreenViewModelProvider = new SwitchingProvider<>(this.self, 4);
		this.notificationsViewModelProvider = new SwitchingProvider<>(this.self, 5);
		this.rentaDorViewModelProvider = new SwitchingProvider<>(this.self, 6);
		this.webViewModuleViewModelProvider = new SwitchingProvider<>(this.self, 7);
		this.passwordViewModelProvider = new SwitchingProvider<>(this.self, 8);
		this.loginScreenDspViewModelProvider = new SwitchingProvider<>(this.self, 9);
		this.loginScreenDruidViewModelProvider = new SwitchingProvider<>(this.self, 10);
		this.stableBaseScreenProvider = new SwitchingProvider<>(this.self, 11);
		this.appStabilityMarkerProvider = new SwitchingProvider<>(this.self, 12);
		this.appUiStabilityMarkerProvider = new SwitchingProvider<>(this.self, 13);
		this.uiStabilityMarkerProvider = new SwitchingProvider<>(this.self, 14);
		this.playerDetailStabilityProvider = new SwitchingProvider<>(this.self, 15);
		this.favTeamViewModelProvider = new SwitchingProvider<>(this.self, 16);
		this.sponsorsViewModelProvider = new SwitchingProvider<>(this.self, 17);
		this.accountViewModelProvider = new SwitchingProvider<>(this.self, 18);
		this.allPlayersViewModelProvider = new SwitchingProvider<>(this.self, 19);
		this.rugbyHeaderViewModelProvider = new SwitchingProvider<>(this.self, 20);
		this.formsFormViewModelProvider = new SwitchingProvider<>(this.self, 21);
		this.forms2FormViewModelProvider = new SwitchingProvider<>(this.self, 22);
		this.summaryViewModelProvider = new SwitchingProvider<>(this.self, 23);
		this.lineupsViewModelProvider = new SwitchingProvider<>(this.self, 24);
		this.statsViewModelProvider = new SwitchingProvider<>(this.self, 25);
		this.classificationPeltaVioViewModelProvider = new SwitchingProvider<>(this.self, 26);
		this.calendarViewModelProvider = new SwitchingProvider<>(this.self, 27);
		this.gamesViewModelProvider = new SwitchingProvider<>(this.self, 400);
		this.headerInfoGamesViewModelProvider = new SwitchingProvider<>(this.self, 401);
		this.recentlyPlayedGamesViewModelProvider = new SwitchingProvider<>(this.self, 402);
		this.matchesCurrentGameweekViewModelProvider = new SwitchingProvider<>(this.self, 403);
		this.classificationViewModelProvider = new SwitchingProvider<>(this.self, 404);
		this.classificationCompetitionViewModelProvider = new SwitchingProvider<>(this.self, 405);
		this.calendarCompetitionMatchesCarouselViewModelProvider = new SwitchingProvider<>(this.self, 406);
		this.rugbyPeltaVioLayoutViewModelProvider = new SwitchingProvider<>(this.self, 600);
		this.rugbyPlayersViewModelProvider = new SwitchingProvider<>(this.self, 601);
		this.rugbyListPlayersViewModelProvider = new SwitchingProvider<>(this.self, 602);
	}

	@Override
	public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
		// The keys are the class names ActivityComponent.getViewModelKeys() lists.
		return LazyClassKeyMap.of(
				ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(38)
						.put("wsc.LanguageViewModel", (Provider) this.languageViewModelProvider)
						.put("app.login.ueno.LoginUenoViewModel", (Provider) this.loginUenoViewModelProvider)
						.put("validation.InputValidationViewModel", (Provider) this.inputValidationViewModelProvider)
						.put("app.error.ui.LogoutViewModel", (Provider) this.logoutViewModelProvider)
						.put("faqs.FAQScreenViewModel", (Provider) this.fAQScreenViewModelProvider)
						.put("app.notifications.NotificationsViewModel", (Provider) this.notificationsViewModelProvider)
						.put("app.onboarding.rentador.RentaDorViewModel", (Provider) this.rentaDorViewModelProvider)
						.put("app.webview.WebViewModuleViewModel", (Provider) this.webViewModuleViewModelProvider)
						.put("ui.password.PasswordViewModel", (Provider) this.passwordViewModelProvider)
						.put("app.login.LoginScreenDspViewModel", (Provider) this.loginScreenDspViewModelProvider)
						.put("app.login.druid.LoginScreenDruidViewModel", (Provider) this.loginScreenDruidViewModelProvider)
						.put("app.common2.StableBaseScreen", (Provider) this.stableBaseScreenProvider)
						.put("app.stability.StabilityMarker", (Provider) this.appStabilityMarkerProvider)
						.put("app.ui.StabilityMarker", (Provider) this.appUiStabilityMarkerProvider)
						.put("ui.stability.StabilityMarker", (Provider) this.uiStabilityMarkerProvider)
						.put("rugby.playerdetail.ui.PlayerDetailStability", (Provider) this.playerDetailStabilityProvider)
						.put("app.onboarding.favteam.FavTeamViewModel", (Provider) this.favTeamViewModelProvider)
						.put("app.sponsors.SponsorsViewModel", (Provider) this.sponsorsViewModelProvider)
						.put("app.ui.account.AccountViewModel", (Provider) this.accountViewModelProvider)
						.put("ui.allplayers.AllPlayersViewModel", (Provider) this.allPlayersViewModelProvider)
						.put("rugby.peltavio.header.RugbyHeaderViewModel", (Provider) this.rugbyHeaderViewModelProvider)
						.put("forms.FormViewModel", (Provider) this.formsFormViewModelProvider)
						.put("forms2.FormViewModel", (Provider) this.forms2FormViewModelProvider)
						.put("gamedetail.summary.SummaryViewModel", (Provider) this.summaryViewModelProvider)
						.put("app.lineups2.LineupsViewModel", (Provider) this.lineupsViewModelProvider)
						.put("stats.StatsViewModel", (Provider) this.statsViewModelProvider)
						.put("app.classification2.ClassificationPeltaVioViewModel", (Provider) this.classificationPeltaVioViewModelProvider)
						.put("ui.calendar.CalendarViewModel", (Provider) this.calendarViewModelProvider)
						.put("ui.games.GamesViewModel", (Provider) this.gamesViewModelProvider)
						.put("ui.games.HeaderInfoGamesViewModel", (Provider) this.headerInfoGamesViewModelProvider)
						.put("app.recentlyplayed.RecentlyPlayedGamesViewModel", (Provider) this.recentlyPlayedGamesViewModelProvider)
						.put("app.classification.row.MatchesCurrentGameweekViewModel", (Provider) this.matchesCurrentGameweekViewModelProvider)
						.put("ui.classification.ClassificationViewModel", (Provider) this.classificationViewModelProvider)
						.put("ui.classification.competition.ClassificationCompetitionViewModel", (Provider) this.classificationCompetitionViewModelProvider)
						.put("app.calendar.carousel.CalendarCompetitionMatchesCarouselViewModel", (Provider) this.calendarCompetitionMatchesCarouselViewModelProvider)
						.put("rugby.peltavio.layout.RugbyPeltaVioLayoutViewModel", (Provider) this.rugbyPeltaVioLayoutViewModelProvider)
						.put("app.squad.RugbyPlayersViewModel", (Provider) this.rugbyPlayersViewModelProvider)
						.put("io.squad.RugbyListPlayersViewModel", (Provider) this.rugbyListPlayersViewModelProvider)
						.buildOrThrow());
	}

	@Override
	public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
		return ImmutableMap.of();
	}

	/** A new ViewModel on every get(); HiltViewModelFactory keeps it in the owner's store. */
	public static final class SwitchingProvider<T> implements Provider<T> {
		public final ViewModelComponent viewModelComponent;
		public final int id;

		public SwitchingProvider(ViewModelComponent viewModelComponent, int id) {
			this.viewModelComponent = viewModelComponent;
			this.id = id;
		}

		@Override
		public T get() {
			AppComponent singletonComponent = this.viewModelComponent.singletonComponent;
			switch (this.id) {
				case 0:
					return (T) new LanguageViewModel(singletonComponent.languageProvider.get());
				case 1:
					return (T) new LoginUenoViewModel(singletonComponent.sessionStore.get());
				case 2:
					return (T) new InputValidationViewModel(this.viewModelComponent.savedStateHandle);
				case 3:
					return (T) new LogoutViewModel(new LogoutUseCase(singletonComponent.profileRepositoryProvider.get()));
				case 4:
					return (T) new FAQScreenViewModel(
							singletonComponent.sessionStore.get(),
							new GetVenueFAQSUseCase(new VenueRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class))));
				case 5: {
					NotificationsRepository notificationsRepository = new NotificationsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsSettingsApi.class));
					return (T) new NotificationsViewModel(
							singletonComponent.sessionStore.get(),
							new GetNotificationsUserUseCase(notificationsRepository),
							new GetNotificationsForUserUseCase(notificationsRepository),
							new NotificationsRepositoryHolder(notificationsRepository),
							new PutNotificationsEnabledUseCase(notificationsRepository),
							singletonComponent.preferencesRepository(),
							new GetUserIdUseCase(
									new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
									new GetLocalFanUseCase(singletonComponent.profileRepositoryProvider.get())),
							(LoginManager) singletonComponent.loginManagerHolder.get(),
							this.viewModelComponent.savedStateHandle,
							RepositoryModule.providePlaceholderStore(singletonComponent.stabilityMarkerA),
							singletonComponent.context());
				}
				case 6:
					return (T) new RentaDorViewModel(
							singletonComponent.sessionStore.get(),
							new GetSquadUseCase(singletonComponent.footballRepository()));
				case 7:
					return (T) new WebViewModuleViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.preferencesRepository(),
							new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
							singletonComponent.languageProvider.get());
				case 8:
					return (T) new PasswordViewModel(this.viewModelComponent.savedStateHandle);
				case 9: {
					PrivacyPolicyRepository privacyPolicyRepository = singletonComponent.privacyPolicyRepository();
					return (T) new LoginScreenDspViewModel(
							singletonComponent.sessionStore.get(),
							singletonComponent.preferencesRepository(),
							new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
							new TokenUserSource(singletonComponent.profileRepositoryProvider.get()),
							new LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new GetFanMeUserUseCase(singletonComponent.profileRepositoryProvider.get()),
							singletonComponent.languageProvider.get(),
							new GetShowPrivacyPolicyDspUseCase(privacyPolicyRepository),
							new GetPrivacyPolicyDspUseCase(privacyPolicyRepository),
							new PostAssociateGuestFanUseCase(new NotificationsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsSettingsApi.class))),
							(LoginManager) singletonComponent.loginManagerHolder.get(),
							RepositoryModule.providePlaceholderStore(singletonComponent.stabilityMarkerA),
							singletonComponent.context());
				}
				case 10: {
					PrivacyPolicyRepository privacyPolicyRepository = singletonComponent.privacyPolicyRepository();
					return (T) new LoginScreenDruidViewModel(
							singletonComponent.sessionStore.get(),
							singletonComponent.preferencesRepository(),
							new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
							new GetTokenProspectUserUseCase(singletonComponent.profileRepositoryProvider.get()),
							new LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							singletonComponent.languageProvider.get(),
							new GetShowPrivacyPolicyDspUseCase(privacyPolicyRepository),
							new GetPrivacyPolicyDruidUseCase(privacyPolicyRepository),
							new GetDruidFanMeUserUseCase(singletonComponent.profileRepositoryProvider.get()),
							new ConvertFanToProspectUseCase(singletonComponent.profileRepositoryProvider.get()),
							new GetProfileDruidDspUseCase(singletonComponent.profileRepositoryProvider.get()),
							new PostAssociateGuestFanUseCase(new NotificationsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsSettingsApi.class))),
							new DeleteDruidRefreshTokenUseCase(
									(LoginManager) singletonComponent.loginManagerHolder.get(),
									singletonComponent.sessionStore.get(),
									singletonComponent.profileRepositoryProvider.get()),
							(LoginManager) singletonComponent.loginManagerHolder.get(),
							RepositoryModule.providePlaceholderStore(singletonComponent.stabilityMarkerA),
							singletonComponent.context());
				}
				case 11:
					return (T) new StableBaseScreen();
				case 12:
					return (T) new app.stability.StabilityMarker();
				case 13:
					return (T) new app.ui.StabilityMarker();
				case 14:
					return (T) new ui.stability.StabilityMarker();
				case 15:
					return (T) new PlayerDetailStability();
				case 16:
					return (T) new FavTeamViewModel(new GetWelcomeTeamsUseCase(singletonComponent.profileRepositoryProvider.get()));
				case 17:
					return (T) new SponsorsViewModel(
							new GetCampaignUseCase(new CampaignsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))),
							singletonComponent.sessionStore.get());
				case 18: {
					DranoLinRepository dranoLinRepository = new DranoLinRepository(
							singletonComponent.repositoryConfigProvider.get(),
							singletonComponent.api(DranoLinApi.class),
							singletonComponent.preferencesRepository(),
							singletonComponent.guestLocalDataSource(),
							singletonComponent.fanLocalDataSource(),
							singletonComponent.authLocalDataSource());
					return (T) new AccountViewModel(
							singletonComponent.sessionStore.get(),
							new LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new SingleSignOutUserUseCase(dranoLinRepository),
							new DeleteAccountUseCase(dranoLinRepository));
				}
				case 19:
					return (T) new AllPlayersViewModel(new GetSquadInfoByCategoryUseCase(singletonComponent.footballRepository()));
				case 20:
					return (T) new RugbyHeaderViewModel(this.viewModelComponent.savedStateHandle, new GetMatchEventsRugbyUseCase(new RugbyTeamsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class),
							singletonComponent.api(MsRugbyApi.class))));
				case 21: {
					FormRepository formRepository = new FormRepository(singletonComponent.repositoryConfigProvider.get(),
							singletonComponent.api(MsLayoutApi.class), singletonComponent.api(MsAssetsApi.class));
					return (T) new forms.FormViewModel(
							new SendFormUseCase(formRepository, singletonComponent.sessionStore.get()),
							new SendFileUseCase(formRepository));
				}
				case 22:
					return (T) new forms2.FormViewModel();
				case 23: {
					FootballRepository footballRepository = singletonComponent.footballRepository();
					return (T) new SummaryViewModel(
							new GetEventsMatchUseCase(footballRepository),
							new GetVenuesListUseCase(new VenueRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class))),
							new GetMatchUseCase(footballRepository, singletonComponent.languageProvider.get()),
							new BroadcastersUseCase(singletonComponent.miscellaneousRepository(),
									singletonComponent.sessionStore.get()),
							this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							singletonComponent.languageProvider.get());
				}
				case 24:
					return (T) new LineupsViewModel(new GetTeamLineupUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				case 25: {
					FootballRepository footballRepository = singletonComponent.footballRepository();
					return (T) new StatsViewModel(
							new StatsMatchUseCase(footballRepository),
							new H2hMatchFetcher(footballRepository),
							new AccumulatedStatsMatchUseCase(footballRepository),
							this.viewModelComponent.savedStateHandle);
				}
				case 26:
					return (T) new ClassificationPeltaVioViewModel(new GetClassificationPeltaVioUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				case 27:
					return (T) new CalendarViewModel(
							singletonComponent.sessionStore.get(),
							new ServiceHolder(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(),
									singletonComponent.sessionStore.get()));
				case 400:
					return (T) new GamesViewModel(
							singletonComponent.sessionStore.get(),
							new GetGamesByModuleUseCase(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(),
									singletonComponent.sessionStore.get()));
				case 401:
					return (T) new HeaderInfoGamesViewModel(new GetVenuesListUseCase(singletonComponent.venueRepository()),
							this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get());
				case 402:
					return (T) new RecentlyPlayedGamesViewModel(new GetRecentlyPlayedGamesUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				case 403:
					return (T) new MatchesCurrentGameweekViewModel(new GetMatchesCurrentGameweekUseCase(singletonComponent.footballRepository()));
				case 404:
					return (T) new ClassificationViewModel(new GetClassificationUseCase(singletonComponent.footballRepository()),
							new GetEditionsCurrentUseCase(singletonComponent.footballRepository()));
				case 405:
					return (T) new ClassificationCompetitionViewModel(new GetClassificationCompetitionUseCase(singletonComponent.footballRepository()));
				case 406:
					return (T) new CalendarCompetitionMatchesCarouselViewModel(
							new GetCompetitionSkeletonCarouselUseCase(singletonComponent.clubsRepository()),
							new GamesCarouselByEditionUseCase(singletonComponent.clubsRepository()),
							new QuaviLorUseCase(singletonComponent.footballRepository()),
							singletonComponent.sessionStore.get());
				case 600:
					return (T) new RugbyPeltaVioLayoutViewModel(
							this.viewModelComponent.savedStateHandle,
							new GetLayoutsUseCase(singletonComponent.configRepository()),
							new GetBrandingsByIdUseCase(singletonComponent.brandingsRepository()),
							new GetRugbyTeamsFilterByIdUseCase(singletonComponent.rugbyTeamsRepository()),
							new GetRugbyMatchUseCase(singletonComponent.rugbyTeamsRepository()),
							singletonComponent.sessionStore.get(),
							singletonComponent.languageProvider.get());
				case 601:
					return (T) new RugbyPlayersViewModel(new GetSquadStatsUseCase(singletonComponent.rugbyTeamsRepository()));
				case 602:
					return (T) new RugbyListPlayersViewModel(new RugbySquadInfoByCategoryUseCase(singletonComponent.rugbyTeamsRepository()));
				default:
					throw new AssertionError(this.id);
			}
		}
	}
}
