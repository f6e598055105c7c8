/*
 * Supplies the ViewModels for one ViewModel scope. The constructor keeps the app-wide
 * AppComponent, the retained component, a SavedStateHandle and a lifecycle, and then gives each
 * ViewModel type its own SwitchingProvider tagged with a numeric id. getHiltViewModelMap lists
 * those providers under the fully qualified name of the class each one builds. A lookup ends in
 * SwitchingProvider.get, which switches on the id and assembles that class from use cases and
 * repositories taken from, or built over, the AppComponent and the stored SavedStateHandle. Adding
 * a type takes four matching edits: a field, a constructor line with an unused id, a case in
 * get(), and a map entry.
 */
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
import app.domain.usecases.GetBrandingsByIdUseCase;
import app.rugby.squad.RugbySquadInfoByCategoryUseCase;
import app.rugby.teamsfilter.GetRugbyMatchUseCase;
import app.rugby.teamsfilter.GetRugbyTeamsFilterByIdUseCase;
import app.squad.RugbyPlayersViewModel;
import app.usecase.GetSquadStatsUseCase;
import io.squad.RugbyListPlayersViewModel;
import rugby.peltavio.layout.RugbyPeltaVioLayoutViewModel;
import usecases2.GetLayoutsUseCase;
import ads.AdViewModel;
import app.ads.usecase.GetAdDataUseCase;
import app.repositories.AdsRepository;
import app.repositories.SplashRepository;
import app.splash.domain.GetSplashUseCase;
import app.splash.ui.SplashViewModel;
import domain.GetNavigationUseCase;
import navigationbar.ui.navigation.NavigationBarViewModel;
import app.ui.garroza.GarroZaViewModel;
import garroza.GetGarroZaUseCase;
import squad.SquadViewModel;
import ui.meltavia.MeltaViaViewModel;
import app.football.usecase.SquadInfoUseCase;
import app.player.detail.PlayerDetailViewModel;
import app.usecase.detailplayer.DetailPlayerUseCaseStability;
import app.usecase.detailplayer.GetDetailPlayerUseCase;
import app.domain.usecases.GetHiddenPageUseCase;
import app.domain.usecases.SponsorsDataSource;
import app.module.GenericScreenViewModel;
import app.nextevents.NextEventsViewModel;
import app.repositories.NextEventsRepository;
import app.repositories.ShopArticlesRepository;
import app.repositories.SponsorsRepository;
import app.shop.GetShopInfoUseCase;
import events.GetNextEventsUseCase;
import fenlavel.ModelWrapper;
import fenlavel.ui.FanDirectoriesViewModel;
import shop.ui.ShopInfoViewModel;
import sponsors.LayoutSponsorViewModel;
import sponsors2.GetModuleSponsorsByFormatUseCase;
import usecases2.GetPageUseCase;
import football.domain.comments.GetCommentsMatchUseCase;
import app.gamedetail.feed.FeedViewModel;
import app.football.usecase2.GetCompetitionSkeletonUseCase;
import app.football.usecase2.EditionSkeletonUseCase;
import app.football.usecase2.GamesByEditionUseCase;
import app.calendar.matches.CalendarCompetitionMatchesViewModel;
import predictions.GamePredictionViewModel;
import football.ui.top10.Top10ViewModel;
import app.top10.GetTop10PlayersUseCase;
import app.football.usecase2.GetCompetitionEditionsCarouselUseCase;
import app.football.usecase2.GetCompetitionEditionsCurrentUseCase;
import app.football.usecase2.TeamsByCompetitionUseCase;
import app.football.usecase2.SessionModeHolder;
import app.football.usecase2.ClubGatewayHolder;
import app.football.usecase.PositionsUseCase;
import app.football.usecase.NationalitiesUseCase;
import app.belvotix.BelvoTixState;
import ui.belvotix.BelvoTixViewModel;
import app.zenrotix.ZenroTixViewModel;
import app.clubs.ClubsViewModel;
import predictions.PredictionsViewModel;
import predictions.LegalBasesViewModel;
import app.predictions.GetActivePredictionsHomeUseCase;
import app.predictions.GetUserPredictionsUseCase;
import app.predictions.GetFanUserPredictionsUseCase;
import app.predictions.GetPredictionByIdUseCase;
import app.predictions.PostPredictFanUseCase;
import app.predictions.PostPredictGuestUseCase;
import app.repositories.PredictionsRepository;
import app.reactions.usecase.GetUserTypeUseCase;
import advertising.AdvertisingIdManager;
import app.deeplink.DeeplinkGeneratorUseCase;
import app.domain.usecases.GetIsLimitAddTrackEnabledChange;
import app.maker.ui.MakerAppScaffoldViewModel;
import app.repositories.DeeplinkRepository;
import app.repositories.GuestUserRepository;
import com.weldaria.maker.repositories.remote.api.MsContentApi;
import com.weldaria.maker.repositories.remote.api.MsDspApi;
import app.magazine.RalneVexViewModel;
import app.ralnevex.GetRowMagazinesUseCase;
import app.ralnevex.MagazineRepositoryHolder;
import app.repositories.BannerRepository;
import app.repositories.MagazineRepository;
import app.domain.usecases.GetMagazineCategoriesUseCase;
import banner2.BannerViewModel;
import garnerel.GetGarneRel;
import app.football.usecase.UseCasesMarker;
import ticketing.GetTicketingUseCase;
import app.football.usecase2.TeamsFilterByIdUseCase;
import peltavio.PeltaVioLayoutViewModel;
import app.polls.mom.QuaviLorViewModel;
import app.login2.LoginDsp;
import app.login2.LoginDruid;
import app.login2.LoginAlliance;
import app.login2.LoginUnidy;
import app.login2.LoginUenoRepository;
import app.login2.NoLogin;
import app.domain.usecases.InitSessionUseCase;
import app.interests.GetUenoFanMeUserUseCase;
import app.maker.ui.LoginSessionViewModel;
import app.football.model.AppSession;
import app.football.model.Language;
import app.repositories.ProfileRepository;
import app.auth.druid.GetLoginUrlDspUseCase;
import app.dsp.GetGuestUserDspUseCase;
import app.dsp.GetExternalIdentitiesDspUseCase;
import app.domain.usecases.GuestUserHolder;
import app.dsp.PutGuestUserUseDspCase;
import app.domain.usecases.GetIsLimitAddTrackEnabled;
import app.auth.druid.RegisterAppDruidUseCase;
import app.dsp.GetGuestConsentsDspUseCase;
import app.dsp.GetFanMeConsentsDspUseCase;
import app.dsp.DeleteFanMeDspUserUseCase;
import app.dsp.ConsentsSource;
import app.dsp.GetFavouritesDspUseCase;
import app.dsp.PostFavouritesDspUseCase;
import app.dsp.PostInterestsDspUseCase;
import app.dsp.PatchFanMeUserDeps;
import app.domain.usecases.CreateGuestUserUseCase;
import app.auth.druid.GetLoginUrlDruidUseCase;
import app.auth.druid.GetShowPrivacyPolicyUseCase;
import app.auth.druid.GetExternalIdentitiesDruidUseCase;
import app.auth.druid.PutGuestUserUseDruidCase;
import app.auth.druid.GetGuestWelneLioUseCase;
import app.auth.druid.GetFanMeWelneLioUseCase;
import app.auth.druid.DeleteFanMeUserDruidUseCase;
import app.auth.druid.PutProspectUseCase;
import app.auth.druid.GetGuestUserDruidUseCase;
import app.auth.druid.PostFavouritesDruidUseCase;
import app.auth.druid.PostInterestsDruidUseCase;
import auth.unidy.fanme.DeleteFanMeUnidyUserHolder;
import auth.unidy.fanme.GetFanMeUnidyHolder;
import app.interests.GetFavouritesUenoUseCase;
import app.interests.PostFavouritesUenoUseCase;
import app.interests.PostInterestsUenoUseCase;
import app.interests.GetLoginUrlUenoUseCase;
import app.repositories.UenoRepository;
import com.weldaria.maker.repositories.remote.api.MsUenoApi;



/**
 * Built by ViewModelLifecycleImpl for each ViewModel that HiltViewModelFactory creates. The map
 * holds one provider per key of ActivityComponent.getViewModelKeys().
 */
public final class ViewModelComponent extends BaseViewModelComponent {
	/**
	 * Every case in SwitchingProvider.get takes its repositories, API clients, session store,
	 * language, login manager and context from this component. Whether two calls return the same
	 * object depends on that component's providers and methods, not on this class.
	 */
	public final AppComponent singletonComponent;
	public final ActivityRetainedComponent retainedComponent;
	/**
	 * Passed unchanged to every case that takes a SavedStateHandle, for example 2, 8, 25, 205 and
	 * 1004. Those ViewModels therefore read the handle this component was created with, not one of
	 * their own.
	 */
	public final SavedStateHandle savedStateHandle;
	public final ViewModelLifecycle viewModelLifecycle;
	/**
	 * This is a field initializer, so it is assigned before the constructor body runs. The
	 * SwitchingProvider objects created in the constructor therefore receive a non-null reference
	 * to this component.
	 */
	public final ViewModelComponent self = this;
	/**
	 * Each Provider field from here on is filled in the constructor with a SwitchingProvider whose
	 * id selects a case in SwitchingProvider.get. The fields are declared in the same order as the
	 * entries in getHiltViewModelMap, so a field without an entry stands out when the two lists
	 * are compared.
	 */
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
	/**
	 * Ids 11 to 15 build classes with no-argument constructors. These five providers read nothing
	 * from either the AppComponent or the SavedStateHandle.
	 */
	public final Provider<StableBaseScreen> stableBaseScreenProvider;
	/**
	 * Three StabilityMarker classes from different packages share one simple name. The fields tell
	 * them apart by prefix, and the map keys tell them apart by full package path, so the keys
	 * stay unique.
	 */
	public final Provider<app.stability.StabilityMarker> appStabilityMarkerProvider;
	public final Provider<app.ui.StabilityMarker> appUiStabilityMarkerProvider;
	public final Provider<ui.stability.StabilityMarker> uiStabilityMarkerProvider;
	public final Provider<PlayerDetailStability> playerDetailStabilityProvider;
	public final Provider<FavTeamViewModel> favTeamViewModelProvider;
	public final Provider<SponsorsViewModel> sponsorsViewModelProvider;
	public final Provider<AccountViewModel> accountViewModelProvider;
	public final Provider<AllPlayersViewModel> allPlayersViewModelProvider;
	public final Provider<RugbyHeaderViewModel> rugbyHeaderViewModelProvider;
	/**
	 * forms.FormViewModel (id 21) and forms2.FormViewModel (id 22) are different classes with the
	 * same simple name. Case 21 gives the first one form and file use cases over a shared
	 * FormRepository, while case 22 builds the second with no arguments.
	 */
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
	/**
	 * From this field through previewAppViewModelProvider, the fields map in order to ids 300 to
	 * 317. Their types are written fully qualified because several simple names repeat across
	 * packages.
	 */
	public final Provider<allnews.ui.AllNewsViewModel> allNewsViewModelProvider;
	public final Provider<latestnews.LatestNewsViewModel> latestNewsViewModelProvider;
	public final Provider<news.detail.NewsDetailViewModel> newsDetailViewModelProvider;
	public final Provider<app.reactions.ReactionsViewModel> reactionsViewModelProvider;
	public final Provider<allvideos.AllVideosViewModel> allVideosViewModelProvider;
	public final Provider<app.latestvideos.LatestVideosViewModel> latestVideosViewModelProvider;
	public final Provider<app.video.detail.VideoDetailViewModel> videoDetailViewModelProvider;
	public final Provider<app.gallery.allgalleries.AllGalleriesViewModel> allGalleriesViewModelProvider;
	public final Provider<app.gallery.ui.LatestGalleriesViewModel> latestGalleriesViewModelProvider;
	public final Provider<gallery.detail.GalleryDetailViewModel> galleryDetailViewModelProvider;
	public final Provider<relatednews.RelatedNewsViewModel> relatedNewsViewModelProvider;
	public final Provider<app.relatedvideos.RelatedVideosHorizontalViewModel> relatedVideosHorizontalViewModelProvider;
	public final Provider<app.gallery.related.RelatedGalleriesHorizontalViewModel> relatedGalleriesHorizontalViewModelProvider;
	public final Provider<app.relatedcontent.RelatedContentViewModel> relatedContentViewModelProvider;
	/**
	 * search.ui.SearchViewModel uses id 314 and receives a paging SearchUseCase. It is a different
	 * class from the one held by the next field.
	 */
	public final Provider<search.ui.SearchViewModel> searchViewModelProvider;
	/**
	 * The field name does not match the class it builds, which is app.search2.SearchViewModel (id
	 * 315). The map key is that class name, so renaming the field changes nothing in lookup, but
	 * changing the class's package would require changing the key.
	 */
	public final Provider<app.search2.SearchViewModel> searchValidationViewModelProvider;
	public final Provider<app.news.preview.PreviewNewsDetailViewModel> previewNewsDetailViewModelProvider;
	public final Provider<app.preview.PreviewAppViewModel> previewAppViewModelProvider;
	public final Provider<RugbyPeltaVioLayoutViewModel> rugbyPeltaVioLayoutViewModelProvider;
	public final Provider<RugbyPlayersViewModel> rugbyPlayersViewModelProvider;
	public final Provider<RugbyListPlayersViewModel> rugbyListPlayersViewModelProvider;
	public final Provider<NavigationBarViewModel> navigationBarViewModelProvider;
	public final Provider<SplashViewModel> splashViewModelProvider;
	public final Provider<AdViewModel> adViewModelProvider;
	public final Provider<GarroZaViewModel> garroZaViewModelProvider;
	public final Provider<SquadViewModel> squadViewModelProvider;
	public final Provider<MeltaViaViewModel> meltaViaViewModelProvider;
	public final Provider<PlayerDetailViewModel> playerDetailViewModelProvider;
	public final Provider<NextEventsViewModel> nextEventsViewModelProvider;
	/**
	 * sponsors3.SponsorsViewModel (id 201) and app.sponsors.SponsorsViewModel (id 17) share a
	 * simple name but are wired differently. Id 201 gets GetModuleSponsorsByFormatUseCase over
	 * sponsorsRepository(), and id 17 gets a campaigns use case over a CampaignsRepository built
	 * in its case.
	 */
	public final Provider<sponsors3.SponsorsViewModel> sponsors3SponsorsViewModelProvider;
	public final Provider<LayoutSponsorViewModel> layoutSponsorViewModelProvider;
	public final Provider<FanDirectoriesViewModel> fanDirectoriesViewModelProvider;
	public final Provider<ShopInfoViewModel> shopInfoViewModelProvider;
	public final Provider<GenericScreenViewModel> genericScreenViewModelProvider;
	public final Provider<FeedViewModel> feedViewModelProvider;
	public final Provider<CalendarCompetitionMatchesViewModel> calendarCompetitionMatchesViewModelProvider;
	public final Provider<GamePredictionViewModel> gamePredictionViewModelProvider;
	public final Provider<PredictionsViewModel> predictionsViewModelProvider;
	public final Provider<LegalBasesViewModel> legalBasesViewModelProvider;
	public final Provider<Top10ViewModel> top10ViewModelProvider;
	public final Provider<BelvoTixViewModel> belvoTixViewModelProvider;
	public final Provider<ZenroTixViewModel> zenroTixViewModelProvider;
	/**
	 * app.clubs.ClubsViewModel uses id 510. app.peltarel.clubs.ClubsViewModel, held further down
	 * in peltaRelClubsViewModelProvider, uses id 516. Each is keyed by its own package path.
	 */
	public final Provider<ClubsViewModel> clubsViewModelProvider;
	public final Provider<MakerAppScaffoldViewModel> makerAppScaffoldViewModelProvider;
	public final Provider<RalneVexViewModel> ralneVexViewModelProvider;
	public final Provider<BannerViewModel> bannerViewModelProvider;
	public final Provider<PeltaVioLayoutViewModel> peltaVioLayoutViewModelProvider;
	/**
	 * Holds football.ui.stats.StatsViewModel, built by case 511 from six use cases. It is not
	 * stats.StatsViewModel, which statsViewModelProvider builds at id 25 from three
	 * match-statistics use cases.
	 */
	public final Provider<football.ui.stats.StatsViewModel> seasonStatsViewModelProvider;
	public final Provider<app.hero.HeroViewModel> heroViewModelProvider;
	public final Provider<app.slider.WidgetSliderViewModel> widgetSliderViewModelProvider;
	public final Provider<QuaviLorViewModel> quaviLorViewModelProvider;
	public final Provider<calrolio.CalroLioViewModel> calroLioViewModelProvider;
	public final Provider<peltarel.PeltaRelLayoutViewModel> peltaRelLayoutViewModelProvider;
	public final Provider<peltarel.content.PeltaRelContentViewModel> peltaRelContentViewModelProvider;
	public final Provider<peltarel.stats.TabStatsViewModel> tabStatsViewModelProvider;
	public final Provider<app.peltarel.clubs.ClubsViewModel> peltaRelClubsViewModelProvider;
	public final Provider<app.teamdetail.TeamDetailSingleViewModel> teamDetailSingleViewModelProvider;
	public final Provider<app.peltarel.classification.PeltaRelTabClassificationViewModel> peltaRelTabClassificationViewModelProvider;
	public final Provider<consent.ConsentsAllDspViewModel> consentsAllDspViewModelProvider;
	public final Provider<consent.ConsentsAllDruidViewModel> consentsAllDruidViewModelProvider;
	public final Provider<consent.PrivacyPolicyDspViewModel> privacyPolicyDspViewModelProvider;
	public final Provider<consent.PrivacyPolicyDruidViewModel> privacyPolicyDruidViewModelProvider;
	public final Provider<app.profile.consents.ConsentsDspViewModel> consentsDspViewModelProvider;
	public final Provider<welnelio.WelneLioViewModel> welneLioViewModelProvider;
	public final Provider<onboarding.OnBoardingViewModel> onBoardingViewModelProvider;
	public final Provider<profile.ProfileViewModel> profileViewModelProvider;
	public final Provider<favourites.FavouriteTeamViewModel> favouriteTeamViewModelProvider;
	public final Provider<favourites.FavouritePlayerViewModel> favouritePlayerViewModelProvider;
	public final Provider<favourites.SettingInterestsViewModel> settingInterestsViewModelProvider;
	public final Provider<app.login.unidy.LoginScreenUnidyViewModel> loginScreenUnidyViewModelProvider;
	public final Provider<app.login.unidy.ProfileScreenUnidyViewModel> profileScreenUnidyViewModelProvider;
	public final Provider<app.login.ueno.WebViewViewModel> uenoWebViewViewModelProvider;
	public final Provider<signin2.SignInViewModel> signInViewModelProvider;
	public final Provider<signin.SignInDranoLinViewModel> signInDranoLinViewModelProvider;
	public final Provider<app.dranolin.webview.DranoLinWebViewViewModel> dranoLinWebViewViewModelProvider;
	public final Provider<comparator.teams.ComparatorTeamsViewModel> comparatorTeamsViewModelProvider;
	public final Provider<comparator.ui.players.ComparatorPagePlayersViewModel> comparatorPagePlayersViewModelProvider;
	/**
	 * Uses id 412, whose case assembles page, branding, campaign and competition use cases around
	 * the SavedStateHandle.
	 */
	public final Provider<comparator.ui.ComparatorScreenState> comparatorScreenStateProvider;
	public final Provider<audioplayer.AudioPlayerViewModel> audioPlayerViewModelProvider;
	public final Provider<audioplayer.WidgetAudioPlayerViewModel> widgetAudioPlayerViewModelProvider;
	public final Provider<components.widgets.audio.WidgetAudioViewModel> widgetAudioViewModelProvider;
	public final Provider<app.navigation3.TicketingViewModel> ticketingViewModelProvider;
	public final Provider<ralrivel.ui.RalriVelViewModel> ralriVelViewModelProvider;
	public final Provider<ralrivel.ui.RalriVelViewModel2> ralriVelViewModel2Provider;
	/**
	 * Id 104. Its case is the largest in the switch and appears after case 900, because the switch
	 * matches on value and not on position.
	 */
	public final Provider<LoginSessionViewModel> loginSessionViewModelProvider;
	public final Provider<app.peltarel.matches.PeltaRelTabMatchesViewModel> peltaRelTabMatchesViewModelProvider;
	public final Provider<solbebex.SolbeBexViewModel> solbeBexViewModelProvider;
	public final Provider<competition.hub.frontpage.PeltaRelTabFrontPageViewModel> peltaRelTabFrontPageViewModelProvider;
	public final Provider<ralrivel.validation.RalriVelValidationViewModel> ralriVelValidationViewModelProvider;
	public final Provider<ralrivel.validation.PersonalDataValidationViewModel> personalDataValidationViewModelProvider;
	/**
	 * Id 150 sits between the 100 and 200 blocks, yet it is assigned last in the constructor and
	 * handled last before default in the switch.
	 */
	public final Provider<app.ui.more.MoreViewModel> moreViewModelProvider;

	/**
	 * Only stores its four arguments and creates the 126 providers. No ViewModel, use case,
	 * repository or API client is built until some provider's get() is called, so building this
	 * component costs the same whichever ViewModel is wanted.
	 */
	public ViewModelComponent(
			AppComponent singletonComponent,
			ActivityRetainedComponent retainedComponent,
			SavedStateHandle savedStateHandle,
			ViewModelLifecycle viewModelLifecycle) {
		// The four collaborators are stored before any provider exists. The providers read
		// singletonComponent and savedStateHandle only later, inside get(), through the reference
		// held in self.
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
		this.savedStateHandle = savedStateHandle;
		this.viewModelLifecycle = viewModelLifecycle;
		// Ids are grouped in blocks: 0 to 27 here, then 100 to 104, 150, 200 to 209, 300 to 317,
		// 400 to 412, 500 to 521, 600 to 602, 800 to 816, 900, and 1000 to 1007, which makes 126
		// ids in all. Each id must be unique and must have a case in SwitchingProvider.get. If two
		// fields shared an id, both would build the same class, and the unchecked cast would fail
		// only where the wrong type is used.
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
		// Ids 100 to 104 build the navigation bar, splash, ad, app scaffold and login session
		// ViewModels. The fifth one, id 104, also builds every login variant.
		this.navigationBarViewModelProvider = new SwitchingProvider<>(this.self, 100);
		this.splashViewModelProvider = new SwitchingProvider<>(this.self, 101);
		this.adViewModelProvider = new SwitchingProvider<>(this.self, 102);
		this.makerAppScaffoldViewModelProvider = new SwitchingProvider<>(this.self, 103);
		this.loginSessionViewModelProvider = new SwitchingProvider<>(this.self, 104);
		// Ids 200 to 209 build next-events, sponsor, fan directory, shop, generic screen,
		// magazine, banner, hero and slider ViewModels. Several of them build their repository
		// over an API client right in the case.
		this.nextEventsViewModelProvider = new SwitchingProvider<>(this.self, 200);
		this.sponsors3SponsorsViewModelProvider = new SwitchingProvider<>(this.self, 201);
		this.layoutSponsorViewModelProvider = new SwitchingProvider<>(this.self, 202);
		this.fanDirectoriesViewModelProvider = new SwitchingProvider<>(this.self, 203);
		this.shopInfoViewModelProvider = new SwitchingProvider<>(this.self, 204);
		this.genericScreenViewModelProvider = new SwitchingProvider<>(this.self, 205);
		this.ralneVexViewModelProvider = new SwitchingProvider<>(this.self, 206);
		this.bannerViewModelProvider = new SwitchingProvider<>(this.self, 207);
		this.heroViewModelProvider = new SwitchingProvider<>(this.self, 208);
		this.widgetSliderViewModelProvider = new SwitchingProvider<>(this.self, 209);
		// Ids 300 to 317 build news, video, gallery, reactions, related-content, search and
		// preview ViewModels. Most of them read newsRepository(), videoRepository(),
		// galleryRepository() or relatedContentRepository() from the AppComponent.
		this.allNewsViewModelProvider = new SwitchingProvider<>(this.self, 300);
		this.latestNewsViewModelProvider = new SwitchingProvider<>(this.self, 301);
		this.newsDetailViewModelProvider = new SwitchingProvider<>(this.self, 302);
		this.reactionsViewModelProvider = new SwitchingProvider<>(this.self, 303);
		this.allVideosViewModelProvider = new SwitchingProvider<>(this.self, 304);
		this.latestVideosViewModelProvider = new SwitchingProvider<>(this.self, 305);
		this.videoDetailViewModelProvider = new SwitchingProvider<>(this.self, 306);
		this.allGalleriesViewModelProvider = new SwitchingProvider<>(this.self, 307);
		this.latestGalleriesViewModelProvider = new SwitchingProvider<>(this.self, 308);
		this.galleryDetailViewModelProvider = new SwitchingProvider<>(this.self, 309);
		this.relatedNewsViewModelProvider = new SwitchingProvider<>(this.self, 310);
		this.relatedVideosHorizontalViewModelProvider = new SwitchingProvider<>(this.self, 311);
		this.relatedGalleriesHorizontalViewModelProvider = new SwitchingProvider<>(this.self, 312);
		this.relatedContentViewModelProvider = new SwitchingProvider<>(this.self, 313);
		this.searchViewModelProvider = new SwitchingProvider<>(this.self, 314);
		this.searchValidationViewModelProvider = new SwitchingProvider<>(this.self, 315);
		this.previewNewsDetailViewModelProvider = new SwitchingProvider<>(this.self, 316);
		this.previewAppViewModelProvider = new SwitchingProvider<>(this.self, 317);
		// Ids 400 to 412 build games, classification, calendar, feed, layout and comparator
		// ViewModels. Most of them are fed by footballRepository() or clubsRepository().
		this.gamesViewModelProvider = new SwitchingProvider<>(this.self, 400);
		this.headerInfoGamesViewModelProvider = new SwitchingProvider<>(this.self, 401);
		this.recentlyPlayedGamesViewModelProvider = new SwitchingProvider<>(this.self, 402);
		this.matchesCurrentGameweekViewModelProvider = new SwitchingProvider<>(this.self, 403);
		this.classificationViewModelProvider = new SwitchingProvider<>(this.self, 404);
		this.classificationCompetitionViewModelProvider = new SwitchingProvider<>(this.self, 405);
		this.calendarCompetitionMatchesCarouselViewModelProvider = new SwitchingProvider<>(this.self, 406);
		this.feedViewModelProvider = new SwitchingProvider<>(this.self, 407);
		this.calendarCompetitionMatchesViewModelProvider = new SwitchingProvider<>(this.self, 408);
		this.peltaVioLayoutViewModelProvider = new SwitchingProvider<>(this.self, 409);
		this.comparatorTeamsViewModelProvider = new SwitchingProvider<>(this.self, 410);
		this.comparatorPagePlayersViewModelProvider = new SwitchingProvider<>(this.self, 411);
		this.comparatorScreenStateProvider = new SwitchingProvider<>(this.self, 412);
		// Ids 500 to 521 build squad, player, prediction, top 10, clubs, statistics and PeltaRel
		// tab ViewModels. In the switch, cases 504 and 505 come after the rugby block.
		this.garroZaViewModelProvider = new SwitchingProvider<>(this.self, 500);
		this.squadViewModelProvider = new SwitchingProvider<>(this.self, 501);
		this.meltaViaViewModelProvider = new SwitchingProvider<>(this.self, 502);
		this.playerDetailViewModelProvider = new SwitchingProvider<>(this.self, 503);
		this.gamePredictionViewModelProvider = new SwitchingProvider<>(this.self, 504);
		this.predictionsViewModelProvider = new SwitchingProvider<>(this.self, 505);
		this.legalBasesViewModelProvider = new SwitchingProvider<>(this.self, 506);
		this.top10ViewModelProvider = new SwitchingProvider<>(this.self, 507);
		this.belvoTixViewModelProvider = new SwitchingProvider<>(this.self, 508);
		this.zenroTixViewModelProvider = new SwitchingProvider<>(this.self, 509);
		this.clubsViewModelProvider = new SwitchingProvider<>(this.self, 510);
		this.seasonStatsViewModelProvider = new SwitchingProvider<>(this.self, 511);
		this.calroLioViewModelProvider = new SwitchingProvider<>(this.self, 512);
		this.peltaRelLayoutViewModelProvider = new SwitchingProvider<>(this.self, 513);
		this.peltaRelContentViewModelProvider = new SwitchingProvider<>(this.self, 514);
		this.tabStatsViewModelProvider = new SwitchingProvider<>(this.self, 515);
		this.peltaRelClubsViewModelProvider = new SwitchingProvider<>(this.self, 516);
		this.teamDetailSingleViewModelProvider = new SwitchingProvider<>(this.self, 517);
		this.peltaRelTabClassificationViewModelProvider = new SwitchingProvider<>(this.self, 518);
		this.peltaRelTabMatchesViewModelProvider = new SwitchingProvider<>(this.self, 519);
		this.solbeBexViewModelProvider = new SwitchingProvider<>(this.self, 520);
		this.peltaRelTabFrontPageViewModelProvider = new SwitchingProvider<>(this.self, 521);
		// Ids 600 to 602 are the rugby ViewModels. Each of their cases reads
		// rugbyTeamsRepository() from the AppComponent.
		this.rugbyPeltaVioLayoutViewModelProvider = new SwitchingProvider<>(this.self, 600);
		this.rugbyPlayersViewModelProvider = new SwitchingProvider<>(this.self, 601);
		this.rugbyListPlayersViewModelProvider = new SwitchingProvider<>(this.self, 602);
		// Ids 800 to 816 build consent, privacy policy, onboarding, profile, favourites, Unidy,
		// Ueno and DranoLin ViewModels. Most of them combine the session store, the profile
		// repository and a LogoutUseCase.
		this.consentsAllDspViewModelProvider = new SwitchingProvider<>(this.self, 800);
		this.consentsAllDruidViewModelProvider = new SwitchingProvider<>(this.self, 801);
		this.privacyPolicyDspViewModelProvider = new SwitchingProvider<>(this.self, 802);
		this.privacyPolicyDruidViewModelProvider = new SwitchingProvider<>(this.self, 803);
		this.consentsDspViewModelProvider = new SwitchingProvider<>(this.self, 804);
		this.welneLioViewModelProvider = new SwitchingProvider<>(this.self, 805);
		this.onBoardingViewModelProvider = new SwitchingProvider<>(this.self, 806);
		this.profileViewModelProvider = new SwitchingProvider<>(this.self, 807);
		this.favouriteTeamViewModelProvider = new SwitchingProvider<>(this.self, 808);
		this.favouritePlayerViewModelProvider = new SwitchingProvider<>(this.self, 809);
		this.settingInterestsViewModelProvider = new SwitchingProvider<>(this.self, 810);
		this.loginScreenUnidyViewModelProvider = new SwitchingProvider<>(this.self, 811);
		this.profileScreenUnidyViewModelProvider = new SwitchingProvider<>(this.self, 812);
		this.uenoWebViewViewModelProvider = new SwitchingProvider<>(this.self, 813);
		this.signInViewModelProvider = new SwitchingProvider<>(this.self, 814);
		this.signInDranoLinViewModelProvider = new SwitchingProvider<>(this.self, 815);
		this.dranoLinWebViewViewModelProvider = new SwitchingProvider<>(this.self, 816);
		// Id 900 is a block of one. Its case passes the session, the preferences and a
		// QuaviLorUseCase over footballRepository().
		this.quaviLorViewModelProvider = new SwitchingProvider<>(this.self, 900);
		// Ids 1000 to 1007 build the audio player, ticketing and RalriVel ViewModels, plus two
		// validation ViewModels that need only the SavedStateHandle, or the handle and the
		// session.
		this.audioPlayerViewModelProvider = new SwitchingProvider<>(this.self, 1000);
		this.widgetAudioPlayerViewModelProvider = new SwitchingProvider<>(this.self, 1001);
		this.widgetAudioViewModelProvider = new SwitchingProvider<>(this.self, 1002);
		this.ticketingViewModelProvider = new SwitchingProvider<>(this.self, 1003);
		this.ralriVelViewModelProvider = new SwitchingProvider<>(this.self, 1004);
		this.ralriVelViewModel2Provider = new SwitchingProvider<>(this.self, 1005);
		this.ralriVelValidationViewModelProvider = new SwitchingProvider<>(this.self, 1006);
		this.personalDataValidationViewModelProvider = new SwitchingProvider<>(this.self, 1007);
		// Assigned last even though its id, 150, comes before the 200 block. The place of an
		// assignment in the constructor has no effect; only the id decides which case runs.
		this.moreViewModelProvider = new SwitchingProvider<>(this.self, 150);
	}

	/**
	 * Builds a new map on each call, but its values are the provider objects created in the
	 * constructor, so repeated calls resolve to the same providers. Keys are fully qualified
	 * names, so equal simple names never collide. buildOrThrow rejects duplicate keys with
	 * IllegalArgumentException, and 126 is only a sizing hint that matches the number of entries.
	 * Worked lookup: football.ui.stats.StatsViewModel finds seasonStatsViewModelProvider, id 511,
	 * and that case builds the season statistics class; stats.StatsViewModel instead leads to id
	 * 25.
	 */
	@Override
	public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
		// The keys are the class names ActivityComponent.getViewModelKeys() lists.
		return LazyClassKeyMap.of(
				ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(126)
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
						.put("allnews.ui.AllNewsViewModel", (Provider) this.allNewsViewModelProvider)
						.put("latestnews.LatestNewsViewModel", (Provider) this.latestNewsViewModelProvider)
						.put("news.detail.NewsDetailViewModel", (Provider) this.newsDetailViewModelProvider)
						.put("app.reactions.ReactionsViewModel", (Provider) this.reactionsViewModelProvider)
						.put("allvideos.AllVideosViewModel", (Provider) this.allVideosViewModelProvider)
						.put("app.latestvideos.LatestVideosViewModel", (Provider) this.latestVideosViewModelProvider)
						.put("app.video.detail.VideoDetailViewModel", (Provider) this.videoDetailViewModelProvider)
						.put("app.gallery.allgalleries.AllGalleriesViewModel", (Provider) this.allGalleriesViewModelProvider)
						.put("app.gallery.ui.LatestGalleriesViewModel", (Provider) this.latestGalleriesViewModelProvider)
						.put("gallery.detail.GalleryDetailViewModel", (Provider) this.galleryDetailViewModelProvider)
						.put("relatednews.RelatedNewsViewModel", (Provider) this.relatedNewsViewModelProvider)
						.put("app.relatedvideos.RelatedVideosHorizontalViewModel", (Provider) this.relatedVideosHorizontalViewModelProvider)
						.put("app.gallery.related.RelatedGalleriesHorizontalViewModel", (Provider) this.relatedGalleriesHorizontalViewModelProvider)
						.put("app.relatedcontent.RelatedContentViewModel", (Provider) this.relatedContentViewModelProvider)
						.put("search.ui.SearchViewModel", (Provider) this.searchViewModelProvider)
						.put("app.search2.SearchViewModel", (Provider) this.searchValidationViewModelProvider)
						.put("app.news.preview.PreviewNewsDetailViewModel", (Provider) this.previewNewsDetailViewModelProvider)
						.put("app.preview.PreviewAppViewModel", (Provider) this.previewAppViewModelProvider)
						.put("rugby.peltavio.layout.RugbyPeltaVioLayoutViewModel", (Provider) this.rugbyPeltaVioLayoutViewModelProvider)
						.put("app.squad.RugbyPlayersViewModel", (Provider) this.rugbyPlayersViewModelProvider)
						.put("io.squad.RugbyListPlayersViewModel", (Provider) this.rugbyListPlayersViewModelProvider)
						.put("navigationbar.ui.navigation.NavigationBarViewModel", (Provider) this.navigationBarViewModelProvider)
						.put("app.splash.ui.SplashViewModel", (Provider) this.splashViewModelProvider)
						.put("ads.AdViewModel", (Provider) this.adViewModelProvider)
						.put("app.ui.garroza.GarroZaViewModel", (Provider) this.garroZaViewModelProvider)
						.put("squad.SquadViewModel", (Provider) this.squadViewModelProvider)
						.put("ui.meltavia.MeltaViaViewModel", (Provider) this.meltaViaViewModelProvider)
						.put("app.player.detail.PlayerDetailViewModel", (Provider) this.playerDetailViewModelProvider)
						.put("app.nextevents.NextEventsViewModel", (Provider) this.nextEventsViewModelProvider)
						.put("sponsors3.SponsorsViewModel", (Provider) this.sponsors3SponsorsViewModelProvider)
						.put("sponsors.LayoutSponsorViewModel", (Provider) this.layoutSponsorViewModelProvider)
						.put("fenlavel.ui.FanDirectoriesViewModel", (Provider) this.fanDirectoriesViewModelProvider)
						.put("shop.ui.ShopInfoViewModel", (Provider) this.shopInfoViewModelProvider)
						.put("app.module.GenericScreenViewModel", (Provider) this.genericScreenViewModelProvider)
						.put("app.gamedetail.feed.FeedViewModel", (Provider) this.feedViewModelProvider)
						.put("app.calendar.matches.CalendarCompetitionMatchesViewModel", (Provider) this.calendarCompetitionMatchesViewModelProvider)
						.put("predictions.GamePredictionViewModel", (Provider) this.gamePredictionViewModelProvider)
						.put("predictions.PredictionsViewModel", (Provider) this.predictionsViewModelProvider)
						.put("predictions.LegalBasesViewModel", (Provider) this.legalBasesViewModelProvider)
						.put("football.ui.top10.Top10ViewModel", (Provider) this.top10ViewModelProvider)
						.put("ui.belvotix.BelvoTixViewModel", (Provider) this.belvoTixViewModelProvider)
						.put("app.zenrotix.ZenroTixViewModel", (Provider) this.zenroTixViewModelProvider)
						.put("app.clubs.ClubsViewModel", (Provider) this.clubsViewModelProvider)
						.put("app.maker.ui.MakerAppScaffoldViewModel", (Provider) this.makerAppScaffoldViewModelProvider)
						.put("app.magazine.RalneVexViewModel", (Provider) this.ralneVexViewModelProvider)
						.put("banner2.BannerViewModel", (Provider) this.bannerViewModelProvider)
						.put("peltavio.PeltaVioLayoutViewModel", (Provider) this.peltaVioLayoutViewModelProvider)
						.put("football.ui.stats.StatsViewModel", (Provider) this.seasonStatsViewModelProvider)
						.put("app.hero.HeroViewModel", (Provider) this.heroViewModelProvider)
						.put("app.slider.WidgetSliderViewModel", (Provider) this.widgetSliderViewModelProvider)
						.put("app.polls.mom.QuaviLorViewModel", (Provider) this.quaviLorViewModelProvider)
						.put("calrolio.CalroLioViewModel", (Provider) this.calroLioViewModelProvider)
						.put("peltarel.PeltaRelLayoutViewModel", (Provider) this.peltaRelLayoutViewModelProvider)
						.put("peltarel.content.PeltaRelContentViewModel", (Provider) this.peltaRelContentViewModelProvider)
						.put("peltarel.stats.TabStatsViewModel", (Provider) this.tabStatsViewModelProvider)
						.put("app.peltarel.clubs.ClubsViewModel", (Provider) this.peltaRelClubsViewModelProvider)
						.put("app.teamdetail.TeamDetailSingleViewModel", (Provider) this.teamDetailSingleViewModelProvider)
						.put("app.peltarel.classification.PeltaRelTabClassificationViewModel", (Provider) this.peltaRelTabClassificationViewModelProvider)
						.put("consent.ConsentsAllDspViewModel", (Provider) this.consentsAllDspViewModelProvider)
						.put("consent.ConsentsAllDruidViewModel", (Provider) this.consentsAllDruidViewModelProvider)
						.put("consent.PrivacyPolicyDspViewModel", (Provider) this.privacyPolicyDspViewModelProvider)
						.put("consent.PrivacyPolicyDruidViewModel", (Provider) this.privacyPolicyDruidViewModelProvider)
						.put("app.profile.consents.ConsentsDspViewModel", (Provider) this.consentsDspViewModelProvider)
						.put("welnelio.WelneLioViewModel", (Provider) this.welneLioViewModelProvider)
						.put("onboarding.OnBoardingViewModel", (Provider) this.onBoardingViewModelProvider)
						.put("profile.ProfileViewModel", (Provider) this.profileViewModelProvider)
						.put("favourites.FavouriteTeamViewModel", (Provider) this.favouriteTeamViewModelProvider)
						.put("favourites.FavouritePlayerViewModel", (Provider) this.favouritePlayerViewModelProvider)
						.put("favourites.SettingInterestsViewModel", (Provider) this.settingInterestsViewModelProvider)
						.put("app.login.unidy.LoginScreenUnidyViewModel", (Provider) this.loginScreenUnidyViewModelProvider)
						.put("app.login.unidy.ProfileScreenUnidyViewModel", (Provider) this.profileScreenUnidyViewModelProvider)
						.put("app.login.ueno.WebViewViewModel", (Provider) this.uenoWebViewViewModelProvider)
						.put("signin2.SignInViewModel", (Provider) this.signInViewModelProvider)
						.put("signin.SignInDranoLinViewModel", (Provider) this.signInDranoLinViewModelProvider)
						.put("app.dranolin.webview.DranoLinWebViewViewModel", (Provider) this.dranoLinWebViewViewModelProvider)
						.put("comparator.teams.ComparatorTeamsViewModel", (Provider) this.comparatorTeamsViewModelProvider)
						.put("comparator.ui.players.ComparatorPagePlayersViewModel", (Provider) this.comparatorPagePlayersViewModelProvider)
						.put("comparator.ui.ComparatorScreenState", (Provider) this.comparatorScreenStateProvider)
						.put("audioplayer.AudioPlayerViewModel", (Provider) this.audioPlayerViewModelProvider)
						.put("audioplayer.WidgetAudioPlayerViewModel", (Provider) this.widgetAudioPlayerViewModelProvider)
						.put("components.widgets.audio.WidgetAudioViewModel", (Provider) this.widgetAudioViewModelProvider)
						.put("app.navigation3.TicketingViewModel", (Provider) this.ticketingViewModelProvider)
						.put("ralrivel.ui.RalriVelViewModel", (Provider) this.ralriVelViewModelProvider)
						.put("ralrivel.ui.RalriVelViewModel2", (Provider) this.ralriVelViewModel2Provider)
						.put("app.maker.ui.LoginSessionViewModel", (Provider) this.loginSessionViewModelProvider)
						.put("app.peltarel.matches.PeltaRelTabMatchesViewModel", (Provider) this.peltaRelTabMatchesViewModelProvider)
						.put("solbebex.SolbeBexViewModel", (Provider) this.solbeBexViewModelProvider)
						.put("competition.hub.frontpage.PeltaRelTabFrontPageViewModel", (Provider) this.peltaRelTabFrontPageViewModelProvider)
						.put("ralrivel.validation.RalriVelValidationViewModel", (Provider) this.ralriVelValidationViewModelProvider)
						.put("ralrivel.validation.PersonalDataValidationViewModel", (Provider) this.personalDataValidationViewModelProvider)
						.put("app.ui.more.MoreViewModel", (Provider) this.moreViewModelProvider)
						.buildOrThrow());
	}

	/**
	 * Returns no assisted entries, so every ViewModel this component offers is obtained through
	 * getHiltViewModelMap with only the constructor arguments wired in SwitchingProvider.get.
	 */
	@Override
	public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
		// Guava's ImmutableMap.of() with no arguments is an empty immutable map. Any attempt to
		// put into it throws UnsupportedOperationException rather than adding an entry.
		return ImmutableMap.of();
	}

	/** A new ViewModel on every get(); HiltViewModelFactory keeps it in the owner's store. */
	public static final class SwitchingProvider<T> implements Provider<T> {
		/**
		 * The owning component. get() reads singletonComponent and savedStateHandle through this
		 * reference on every call rather than copying them when the provider is constructed.
		 */
		public final ViewModelComponent viewModelComponent;
		/**
		 * Fixed at construction and the only input get() uses to choose what to build. An id with
		 * no case is not rejected here; it fails only when get() is first called.
		 */
		public final int id;

		/**
		 * Stores both values and does no checking. ViewModelComponent's constructor is the only
		 * caller shown, and it passes its self field and a literal id.
		 */
		public SwitchingProvider(ViewModelComponent viewModelComponent, int id) {
			this.viewModelComponent = viewModelComponent;
			this.id = id;
		}

		/**
		 * Chooses a case by id and assembles that class on the spot. Use cases and repositories
		 * created with new inside a case belong to that one result alone, while anything reached
		 * through singletonComponent is whatever the AppComponent hands back. The result is cast
		 * unchecked to T, so a mismatch between a field's type argument and its case's class
		 * surfaces only where the object is used.
		 */
		@Override
		public T get() {
			// Read once into a local so the cases can reach the AppComponent directly. The
			// SavedStateHandle is still read through viewModelComponent at each use.
			AppComponent singletonComponent = this.viewModelComponent.singletonComponent;
			// The cases are not in numeric order: 104, 150, 504 and 505 appear later in the switch
			// than their neighbours. This has no effect on which case runs.
			switch (this.id) {
				// Builds the ViewModel from the language alone, taken from languageProvider at the
				// moment of construction.
				case 0:
					return (T) new LanguageViewModel(singletonComponent.languageProvider.get());
				// Receives only the current value of the session store, fetched once for this
				// ViewModel.
				case 1:
					return (T) new LoginUenoViewModel(singletonComponent.sessionStore.get());
				// Like cases 8, 315, 1001 and 1007, this case passes only the SavedStateHandle and
				// takes nothing from the AppComponent.
				case 2:
					return (T) new InputValidationViewModel(this.viewModelComponent.savedStateHandle);
				// LogoutUseCase wraps the profile repository. The same expression recurs in many
				// cases below, and each one creates its own use case object.
				case 3:
					return (T) new LogoutViewModel(new LogoutUseCase(singletonComponent.profileRepositoryProvider.get()));
				// The FAQ use case gets a VenueRepository built here from the repository config
				// and the MsLayoutApi client, so each FAQ ViewModel has its own repository object.
				// Cases 401, 512 and 517 use venueRepository() from the component instead.
				case 4:
					return (T) new FAQScreenViewModel(
							singletonComponent.sessionStore.get(),
							new GetVenueFAQSUseCase(new VenueRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class))));
				// One NotificationsRepository is built and handed to four use cases, so their
				// reads and writes go through the same object. GetUserIdUseCase combines a
				// local-guest source with a local-fan source. The login manager holder's value is
				// cast to LoginManager, which would throw ClassCastException if it held any other
				// type.
				case 5: {
					NotificationsRepository notificationsRepository = new NotificationsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsSettingsApi.class));
					// RepositoryModule.providePlaceholderStore is called fresh with the
					// component's stabilityMarkerA field. Cases 9, 10, 104, 807, 808 and 1004 make
					// the same call.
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
				// Combines the session with a squad use case over footballRepository(). Case 809
				// builds the same GetSquadUseCase for favourite players.
				case 6:
					return (T) new RentaDorViewModel(
							singletonComponent.sessionStore.get(),
							new GetSquadUseCase(singletonComponent.footballRepository()));
				// Receives the handle, the preferences repository, a local-guest use case and the
				// language. Nothing in this case reaches a remote API directly.
				case 7:
					return (T) new WebViewModuleViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.preferencesRepository(),
							new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
							singletonComponent.languageProvider.get());
				case 8:
					return (T) new PasswordViewModel(this.viewModelComponent.savedStateHandle);
				// privacyPolicyRepository() is fetched once and shared by the show-policy and
				// get-policy use cases. profileRepositoryProvider.get() is called separately for
				// each of the three profile use cases, so they share one repository only if that
				// provider returns the same instance. PostAssociateGuestFanUseCase gets its own
				// NotificationsRepository.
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
				// Follows case 9 but uses the token-prospect, Druid fan, prospect-conversion and
				// Druid profile use cases. It keeps GetShowPrivacyPolicyDspUseCase for the
				// show-policy check. The login manager is passed twice: once inside
				// DeleteDruidRefreshTokenUseCase and once as the ViewModel's own argument.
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
				// Cases 11 to 15 construct with no arguments, so their results carry no shared
				// state with the rest of this component.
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
				// The welcome-teams use case reads the profile repository. Case 808 builds the
				// same use case for favourite teams.
				case 16:
					return (T) new FavTeamViewModel(new GetWelcomeTeamsUseCase(singletonComponent.profileRepositoryProvider.get()));
				// The campaigns use case gets a CampaignsRepository built here over
				// MsMiscellaneousApi. Most later campaign use cases read campaignsRepository()
				// from the component instead.
				case 17:
					return (T) new SponsorsViewModel(
							new GetCampaignUseCase(new CampaignsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))),
							singletonComponent.sessionStore.get());
				// Builds a DranoLinRepository from six sources here rather than calling
				// dranoLinRepository() as cases 815, 816 and 104 do. The single instance is shared
				// by the sign-out and delete-account use cases, so both act through the same
				// object.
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
				// The only dependency is a squad-by-category use case over footballRepository().
				case 19:
					return (T) new AllPlayersViewModel(new GetSquadInfoByCategoryUseCase(singletonComponent.footballRepository()));
				// Builds a RugbyTeamsRepository here that takes both MsLayoutApi and MsRugbyApi
				// clients. Cases 600 to 602 read rugbyTeamsRepository() from the component
				// instead.
				case 20:
					return (T) new RugbyHeaderViewModel(this.viewModelComponent.savedStateHandle, new GetMatchEventsRugbyUseCase(new RugbyTeamsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class),
							singletonComponent.api(MsRugbyApi.class))));
				// One FormRepository over the layout and assets API clients backs both the form
				// and the file use cases. Only the form use case also receives the session.
				case 21: {
					FormRepository formRepository = new FormRepository(singletonComponent.repositoryConfigProvider.get(),
							singletonComponent.api(MsLayoutApi.class), singletonComponent.api(MsAssetsApi.class));
					return (T) new forms.FormViewModel(
							new SendFormUseCase(formRepository, singletonComponent.sessionStore.get()),
							new SendFileUseCase(formRepository));
				}
				// The forms2 variant needs no dependencies at all.
				case 22:
					return (T) new forms2.FormViewModel();
				// footballRepository() is read once and shared by the events and match use cases.
				// The venue list gets its own VenueRepository. The session store and the language
				// provider are each called twice, once for a use case and once for the ViewModel.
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
				// Lineups come from a team-lineup use case over footballRepository(), plus the
				// handle.
				case 24:
					return (T) new LineupsViewModel(new GetTeamLineupUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				// One footballRepository() result is shared by the match statistics, head-to-head
				// and accumulated statistics objects.
				case 25: {
					FootballRepository footballRepository = singletonComponent.footballRepository();
					return (T) new StatsViewModel(
							new StatsMatchUseCase(footballRepository),
							new H2hMatchFetcher(footballRepository),
							new AccumulatedStatsMatchUseCase(footballRepository),
							this.viewModelComponent.savedStateHandle);
				}
				// The classification use case for this screen plus the handle, with the repository
				// fetched inline.
				case 26:
					return (T) new ClassificationPeltaVioViewModel(new GetClassificationPeltaVioUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				// ServiceHolder wraps footballRepository(). BroadcastersListUseCase pairs
				// miscellaneousRepository() with the session, a pairing repeated in cases 400,
				// 408, 518 and 519.
				case 27:
					return (T) new CalendarViewModel(
							singletonComponent.sessionStore.get(),
							new ServiceHolder(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(),
									singletonComponent.sessionStore.get()));
				// moreItems is read as a plain field of the AppComponent, not through a provider.
				// Case 150 passes the same field to MoreViewModel.
				case 100:
					return (T) new NavigationBarViewModel(singletonComponent.moreItems,
							new GetNavigationUseCase(singletonComponent.configRepository()));
				// Builds a SplashRepository over MsMiscellaneousApi for this ViewModel alone.
				case 101:
					return (T) new SplashViewModel(singletonComponent.sessionStore.get(), new GetSplashUseCase(new SplashRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))));
				// The ad data use case gets an AdsRepository built over the layout API, alongside
				// the session and the preferences repository.
				case 102:
					return (T) new AdViewModel(
							singletonComponent.sessionStore.get(),
							new GetAdDataUseCase(new AdsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class))),
							singletonComponent.preferencesRepository());
				// GuestUserRepository is built here with an AdvertisingIdManager over the context
				// and with the guest local source, and GetIsLimitAddTrackEnabledChange wraps it.
				// preferencesRepository() is called twice, once for that repository and once for
				// the ViewModel itself.
				case 103:
					return (T) new MakerAppScaffoldViewModel(
							new DeeplinkGeneratorUseCase(new DeeplinkRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsContentApi.class))),
							new GetIsLimitAddTrackEnabledChange(new GuestUserRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsDspApi.class),
									new AdvertisingIdManager(singletonComponent.context()), singletonComponent.guestLocalDataSource(),
									singletonComponent.preferencesRepository())),
							singletonComponent.preferencesRepository(),
							(LoginManager) singletonComponent.loginManagerHolder.get());
				// The only dependency is a next-events use case over a NextEventsRepository on
				// MsMiscellaneousApi.
				case 200:
					return (T) new NextEventsViewModel(new GetNextEventsUseCase(new NextEventsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))));
				// Module sponsors are read by format through sponsorsRepository(), alongside the
				// session.
				case 201:
					return (T) new sponsors3.SponsorsViewModel(singletonComponent.sessionStore.get(),
							new GetModuleSponsorsByFormatUseCase(singletonComponent.sponsorsRepository()));
				// SponsorsDataSource over sponsorsRepository(). Case 150 wraps the same repository
				// the same way.
				case 202:
					return (T) new LayoutSponsorViewModel(singletonComponent.sessionStore.get(),
							new SponsorsDataSource(singletonComponent.sponsorsRepository()));
				// ModelWrapper is the only dependency and wraps miscellaneousRepository().
				case 203:
					return (T) new FanDirectoriesViewModel(new ModelWrapper(singletonComponent.miscellaneousRepository()));
				// The shop use case gets its own ShopArticlesRepository, and the ViewModel also
				// takes the session and the language.
				case 204:
					return (T) new ShopInfoViewModel(
							new GetShopInfoUseCase(new ShopArticlesRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))),
							singletonComponent.sessionStore.get(),
							singletonComponent.languageProvider.get());
				// Uses the same page, hidden-page and branding use cases as case 412. Here,
				// though, the campaigns use case gets a new CampaignsRepository rather than
				// campaignsRepository().
				case 205:
					return (T) new GenericScreenViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new GetPageUseCase(singletonComponent.configRepository()),
							new GetHiddenPageUseCase(singletonComponent.configRepository()),
							new GetBrandingsByIdUseCase(singletonComponent.brandingsRepository()),
							new GetCampaignUseCase(new CampaignsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))));
				// One MagazineRepository over MsContentApi backs both the holder and the row use
				// case. Categories come from categoryRepository().
				case 206: {
					MagazineRepository magazineRepository = new MagazineRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsContentApi.class));
					return (T) new RalneVexViewModel(new MagazineRepositoryHolder(magazineRepository),
							new GetMagazineCategoriesUseCase(singletonComponent.categoryRepository()),
							new GetRowMagazinesUseCase(magazineRepository));
				}
				// GetGarneRel reads a BannerRepository built here over the layout API.
				case 207:
					return (T) new BannerViewModel(singletonComponent.sessionStore.get(), new GetGarneRel(new BannerRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsLayoutApi.class))));
				// The hero configuration is read through a HeroRepository on MsStagingApi, while
				// campaigns come from campaignsRepository().
				case 208:
					return (T) new app.hero.HeroViewModel(
							new app.hero.usecase.GetHeroConfigUseCase(new app.repositories.HeroRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(com.weldaria.maker.repositories.remote.api.MsStagingApi.class))),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()),
							singletonComponent.sessionStore.get());
				// Combines the latest news, videos and galleries with a custom-collection slider
				// use case that takes no arguments, plus campaigns and the session.
				case 209:
					return (T) new app.slider.WidgetSliderViewModel(
							new news.usecase.GetLatestNews(singletonComponent.newsRepository()),
							new app.video.GetLatestVideos(singletonComponent.videoRepository()),
							new gallery.GetLatestGalleries(singletonComponent.galleryRepository()),
							new app.customcollection.GetCustomCollectionCTASliderUseCase(),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()),
							singletonComponent.sessionStore.get());
				// categoryRepository() is called twice, for two different use cases, and the news
				// holder wraps newsRepository().
				case 300:
					return (T) new allnews.ui.AllNewsViewModel(
							new app.domain.usecases.EmptyHolder(singletonComponent.categoryRepository()),
							new app.domain.usecases.GetTabsCategoriesUseCase(singletonComponent.categoryRepository()),
							new news.usecase.NewsRepositoryHolder(singletonComponent.newsRepository()));
				// The only dependency is the latest-news use case over newsRepository().
				case 301:
					return (T) new latestnews.LatestNewsViewModel(new news.usecase.GetLatestNews(singletonComponent.newsRepository()));
				// Gathers detail, related-by-category and next-news use cases over
				// newsRepository(). Dispatchers.getIO() is how Java reads Kotlin's Dispatchers.IO,
				// so the ViewModel receives its IO dispatcher from this wiring.
				case 302:
					return (T) new news.detail.NewsDetailViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new news.usecase.GetNewsDetail(singletonComponent.newsRepository()),
							new news.usecase.GetRelatedNewsByCategory(singletonComponent.newsRepository()),
							new news.usecase.GetNextNews(singletonComponent.newsRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()),
							kotlinx.coroutines.Dispatchers.getIO());
				// The local-guest and local-fan sources are built once and shared by the user-type
				// and user-id use cases. The one userType object is passed to the get and post
				// reaction use cases and directly to the ViewModel, so all of them classify the
				// user through the same instance.
				case 303: {
					app.repositories.ReactionsRepository reactionsRepository = singletonComponent.reactionsRepository();
					GetLocalGuestUseCase localGuest = new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource());
					GetLocalFanUseCase localFan = new GetLocalFanUseCase(singletonComponent.profileRepositoryProvider.get());
					app.reactions.usecase.GetUserTypeUseCase userType = new app.reactions.usecase.GetUserTypeUseCase(localGuest, localFan);
					GetUserIdUseCase userId = new GetUserIdUseCase(localGuest, localFan);
					return (T) new app.reactions.ReactionsViewModel(
							singletonComponent.sessionStore.get(),
							new app.reactions.usecase.GetReactionsUseCase(reactionsRepository),
							new app.reactions.usecase.GetUserReactionUseCase(reactionsRepository, userId, userType, singletonComponent.sessionStore.get()),
							new app.reactions.usecase.PostUserReactionUseCase(reactionsRepository, userId, userType, singletonComponent.sessionStore.get()),
							userType);
				}
				// Category tabs plus a video holder over videoRepository().
				case 304:
					return (T) new allvideos.AllVideosViewModel(
							new app.domain.usecases.GetTabsCategoriesUseCase(singletonComponent.categoryRepository()),
							new app.video.VideoRepositoryHolder(singletonComponent.videoRepository()));
				// The only dependency is the latest-videos use case over videoRepository().
				case 305:
					return (T) new app.latestvideos.LatestVideosViewModel(new app.video.GetLatestVideos(singletonComponent.videoRepository()));
				// Built the same way as the news detail in case 302, but from video use cases, and
				// with the language in place of a dispatcher.
				case 306:
					return (T) new app.video.detail.VideoDetailViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new app.video.GetVideoDetail(singletonComponent.videoRepository()),
							new app.video.GetRelatedVideosByCategory(singletonComponent.videoRepository()),
							new app.video.GetNextVideo(singletonComponent.videoRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()),
							singletonComponent.languageProvider.get());
				// Category tabs plus a gallery data source over galleryRepository().
				case 307:
					return (T) new app.gallery.allgalleries.AllGalleriesViewModel(
							new app.domain.usecases.GetTabsCategoriesUseCase(singletonComponent.categoryRepository()),
							new gallery.GalleryDataSource(singletonComponent.galleryRepository()));
				// The only dependency is the latest-galleries use case over galleryRepository().
				case 308:
					return (T) new app.gallery.ui.LatestGalleriesViewModel(new gallery.GetLatestGalleries(singletonComponent.galleryRepository()));
				// Gallery detail, campaigns, the session and the handle.
				case 309:
					return (T) new gallery.detail.GalleryDetailViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new gallery.GetGalleryDetail(singletonComponent.galleryRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()));
				// Cases 310 to 312 share one pattern: the session, metadata venues over
				// relatedContentRepository(), a related-items use case for their content type, and
				// campaigns.
				case 310:
					return (T) new relatednews.RelatedNewsViewModel(
							singletonComponent.sessionStore.get(),
							new app.domain.usecases.GetMetadataVenuesUseCase(singletonComponent.relatedContentRepository()),
							new news.usecase.GetRelatedNewsByCategory(singletonComponent.newsRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()));
				// Related videos come by category from videoRepository().
				case 311:
					return (T) new app.relatedvideos.RelatedVideosHorizontalViewModel(
							singletonComponent.sessionStore.get(),
							new app.domain.usecases.GetMetadataVenuesUseCase(singletonComponent.relatedContentRepository()),
							new app.video.GetRelatedVideosByCategory(singletonComponent.videoRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()));
				// Related galleries come from galleryRepository().
				case 312:
					return (T) new app.gallery.related.RelatedGalleriesHorizontalViewModel(
							singletonComponent.sessionStore.get(),
							new app.domain.usecases.GetMetadataVenuesUseCase(singletonComponent.relatedContentRepository()),
							new gallery.GetRelatedGalleries(singletonComponent.galleryRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()));
				// relatedContentRepository() is called twice, once for metadata and once for the
				// related-content use case.
				case 313:
					return (T) new app.relatedcontent.RelatedContentViewModel(
							new app.domain.usecases.GetMetadataUseCase(singletonComponent.relatedContentRepository()),
							new relatedcontent2.RelatedContentUseCase(singletonComponent.relatedContentRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()),
							singletonComponent.sessionStore.get());
				// The only dependency is the paging search use case over searchRepository().
				case 314:
					return (T) new search.ui.SearchViewModel(new app.search.paging.SearchUseCase(singletonComponent.searchRepository()));
				// Built from the handle alone.
				case 315:
					return (T) new app.search2.SearchViewModel(this.viewModelComponent.savedStateHandle);
				// A news preview use case over newsRepository(), plus campaigns and the session.
				case 316:
					return (T) new app.news.preview.PreviewNewsDetailViewModel(
							singletonComponent.sessionStore.get(),
							new news.usecase.GetNewsDetailPreviewUseCase(singletonComponent.newsRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()));
				// Reads a page preview from configRepository() and brandings by id.
				case 317:
					return (T) new app.preview.PreviewAppViewModel(
							new usecases2.GetPagePreviewUseCase(singletonComponent.configRepository()),
							new app.domain.usecases.GetBrandingsByIdUseCase(singletonComponent.brandingsRepository()),
							singletonComponent.sessionStore.get());
				// Games by module from footballRepository(), plus a broadcasters list tied to the
				// session.
				case 400:
					return (T) new GamesViewModel(
							singletonComponent.sessionStore.get(),
							new GetGamesByModuleUseCase(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(),
									singletonComponent.sessionStore.get()));
				// The venue list here comes from the component's venueRepository(), not from a
				// VenueRepository built in the case.
				case 401:
					return (T) new HeaderInfoGamesViewModel(new GetVenuesListUseCase(singletonComponent.venueRepository()),
							this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get());
				// Recently played games plus the handle.
				case 402:
					return (T) new RecentlyPlayedGamesViewModel(new GetRecentlyPlayedGamesUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				// The only dependency is the current-gameweek matches use case.
				case 403:
					return (T) new MatchesCurrentGameweekViewModel(new GetMatchesCurrentGameweekUseCase(singletonComponent.footballRepository()));
				// footballRepository() is called twice, once for the classification use case and
				// once for the current editions use case.
				case 404:
					return (T) new ClassificationViewModel(new GetClassificationUseCase(singletonComponent.footballRepository()),
							new GetEditionsCurrentUseCase(singletonComponent.footballRepository()));
				// The only dependency is the competition classification use case.
				case 405:
					return (T) new ClassificationCompetitionViewModel(new GetClassificationCompetitionUseCase(singletonComponent.footballRepository()));
				// The skeleton and games carousels read clubsRepository(), QuaviLorUseCase reads
				// footballRepository(), and the session comes last.
				case 406:
					return (T) new CalendarCompetitionMatchesCarouselViewModel(
							new GetCompetitionSkeletonCarouselUseCase(singletonComponent.clubsRepository()),
							new GamesCarouselByEditionUseCase(singletonComponent.clubsRepository()),
							new QuaviLorUseCase(singletonComponent.footballRepository()),
							singletonComponent.sessionStore.get());
				// Match comments plus the handle.
				case 407:
					return (T) new FeedViewModel(new GetCommentsMatchUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				// Combines three clubs-repository use cases with QuaviLor, broadcasters and the
				// session, which is fetched twice.
				case 408:
					return (T) new CalendarCompetitionMatchesViewModel(
							new GetCompetitionSkeletonUseCase(singletonComponent.clubsRepository()),
							new EditionSkeletonUseCase(singletonComponent.clubsRepository()),
							new GamesByEditionUseCase(singletonComponent.clubsRepository()),
							new QuaviLorUseCase(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(), singletonComponent.sessionStore.get()),
							singletonComponent.sessionStore.get());
				// Takes nine arguments. UseCasesMarker is built with no arguments, and
				// languageProvider.get() is called twice, once inside the match use case and once
				// for the ViewModel.
				case 409:
					return (T) new PeltaVioLayoutViewModel(
							this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new GetLayoutsUseCase(singletonComponent.configRepository()),
							new GetMatchUseCase(singletonComponent.footballRepository(), singletonComponent.languageProvider.get()),
							new UseCasesMarker(),
							new GetBrandingsByIdUseCase(singletonComponent.brandingsRepository()),
							new GetTicketingUseCase(singletonComponent.footballRepository()),
							new TeamsFilterByIdUseCase(singletonComponent.footballRepository()),
							singletonComponent.languageProvider.get());
				// The team list and classification filter read footballRepository(), while the
				// games and team info use cases read clubsRepository().
				case 410:
					return (T) new comparator.teams.ComparatorTeamsViewModel(this.viewModelComponent.savedStateHandle,
							new app.comparator.domain.TeamListUseCase(singletonComponent.footballRepository()),
							new app.classification.GetClassificationFilterUseCase(singletonComponent.footballRepository()),
							new app.football.usecase2.GamesByEditionUseCase(singletonComponent.clubsRepository()),
							new app.football.usecase2.TeamInfoUseCase(singletonComponent.clubsRepository(), singletonComponent.languageProvider.get()));
				// Player list, team list, positions and player detail, all over
				// footballRepository(), plus the handle.
				case 411:
					return (T) new comparator.ui.players.ComparatorPagePlayersViewModel(this.viewModelComponent.savedStateHandle,
							new app.comparator.domain.PlayerListUseCase(singletonComponent.footballRepository()),
							new app.football.usecase2.TeamListByEditionUseCase(singletonComponent.footballRepository()),
							new PositionsUseCase(singletonComponent.footballRepository()),
							new GetDetailPlayerUseCase(singletonComponent.footballRepository(), singletonComponent.languageProvider.get()));
				// Built like case 205, with two competition use cases added on the football and
				// clubs repositories.
				case 412:
					return (T) new comparator.ui.ComparatorScreenState(this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new GetPageUseCase(singletonComponent.configRepository()),
							new GetHiddenPageUseCase(singletonComponent.configRepository()),
							new GetBrandingsByIdUseCase(singletonComponent.brandingsRepository()),
							new GetCampaignUseCase(singletonComponent.campaignsRepository()),
							new app.peltarel.GetCompetitionsUseCase(singletonComponent.footballRepository()),
							new GetCompetitionSkeletonUseCase(singletonComponent.clubsRepository()));
				// A single use case over footballRepository() plus the handle.
				case 500:
					return (T) new GarroZaViewModel(new GetGarroZaUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				// Cases 501 and 502 both take a SquadInfoUseCase; only 501 also takes the handle.
				case 501:
					return (T) new SquadViewModel(new SquadInfoUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle);
				// The only dependency is a SquadInfoUseCase.
				case 502:
					return (T) new MeltaViaViewModel(new SquadInfoUseCase(singletonComponent.footballRepository()));
				// DetailPlayerUseCaseStability takes no arguments, and the language is fetched
				// twice.
				case 503:
					return (T) new PlayerDetailViewModel(this.viewModelComponent.savedStateHandle,
							singletonComponent.sessionStore.get(),
							new GetDetailPlayerUseCase(singletonComponent.footballRepository(), singletonComponent.languageProvider.get()),
							new DetailPlayerUseCaseStability(), singletonComponent.languageProvider.get());
				// Builds its own PredictionsRepository, as cases 504 and 505 do, so no two
				// prediction ViewModels share a repository object.
				case 506:
					return (T) new LegalBasesViewModel(singletonComponent.sessionStore.get(),
							new GetPredictionByIdUseCase(new PredictionsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))));
				// Top players come from footballRepository() and editions carousels from
				// clubsRepository(), plus the handle.
				case 507:
					return (T) new Top10ViewModel(new GetTop10PlayersUseCase(singletonComponent.footballRepository()),
							new GetCompetitionEditionsCarouselUseCase(singletonComponent.clubsRepository()),
							this.viewModelComponent.savedStateHandle);
				// Four football or clubs data sources plus the handle.
				case 508:
					return (T) new BelvoTixViewModel(new BelvoTixState(singletonComponent.footballRepository()),
							new PositionsUseCase(singletonComponent.footballRepository()),
							new NationalitiesUseCase(singletonComponent.footballRepository()),
							new TeamsByCompetitionUseCase(singletonComponent.clubsRepository()),
							this.viewModelComponent.savedStateHandle);
				// Both dependencies read clubsRepository().
				case 509:
					return (T) new ZenroTixViewModel(new GetCompetitionEditionsCarouselUseCase(singletonComponent.clubsRepository()),
							new SessionModeHolder(singletonComponent.clubsRepository()));
				// Current editions and a club gateway, both over clubsRepository().
				case 510:
					return (T) new ClubsViewModel(new GetCompetitionEditionsCurrentUseCase(singletonComponent.clubsRepository()),
							new ClubGatewayHolder(singletonComponent.clubsRepository()));
				// Six use cases, split between footballRepository() and clubsRepository(). Two of
				// them also read the language.
				case 511:
					return (T) new football.ui.stats.StatsViewModel(new garroza.GetGarroZaUseCase(singletonComponent.footballRepository()),
							new app.games.recent.GetRecentlyPlayedGamesUseCase(singletonComponent.footballRepository()),
							new app.football.usecase2.GetCompetitionSkeletonUseCase(singletonComponent.clubsRepository()),
							new app.classification.GetClassificationUseCase(singletonComponent.footballRepository()),
							new GetDetailPlayerUseCase(singletonComponent.footballRepository(), singletonComponent.languageProvider.get()),
							new app.football.usecase2.TeamInfoUseCase(singletonComponent.clubsRepository(), singletonComponent.languageProvider.get()));
				// Layout, layout-by-id and venue use cases around the handle and the session.
				case 512:
					return (T) new calrolio.CalroLioViewModel(this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get(),
							new GetLayoutsUseCase(singletonComponent.configRepository()),
							new usecases2.GetLayoutByIdUseCase(singletonComponent.configRepository()),
							new app.domain.usecases.GetVenueUseCase(singletonComponent.venueRepository()));
				// Layout use cases plus three competition use cases over footballRepository().
				case 513:
					return (T) new peltarel.PeltaRelLayoutViewModel(this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get(),
							new GetLayoutsUseCase(singletonComponent.configRepository()),
							new usecases2.GetLayoutByIdUseCase(singletonComponent.configRepository()),
							new app.peltarel.GetCompetitionByIdUseCase(singletonComponent.footballRepository(), singletonComponent.languageProvider.get()),
							new app.peltarel.GetCompetitionsUseCase(singletonComponent.footballRepository()),
							new app.peltarel.EditionsByCompetitionUseCase(singletonComponent.footballRepository()));
				// The session and the language only.
				case 514:
					return (T) new peltarel.content.PeltaRelContentViewModel(singletonComponent.sessionStore.get(), singletonComponent.languageProvider.get());
				// Top players and top teams, both over footballRepository().
				case 515:
					return (T) new peltarel.stats.TabStatsViewModel(new GetTop10PlayersUseCase(singletonComponent.footballRepository()),
							new app.peltarel.Top10TeamsUseCase(singletonComponent.footballRepository()));
				// The only dependency is the clubs list use case.
				case 516:
					return (T) new app.peltarel.clubs.ClubsViewModel(new app.peltarel.GetClubsListUseCase(singletonComponent.footballRepository()));
				// Team info, venues, team filter, the session, the handle and the language.
				case 517:
					return (T) new app.teamdetail.TeamDetailSingleViewModel(
							new app.football.usecase2.TeamInfoUseCase(singletonComponent.clubsRepository(), singletonComponent.languageProvider.get()),
							new GetVenuesListUseCase(singletonComponent.venueRepository()),
							singletonComponent.sessionStore.get(),
							new app.football.usecase2.TeamsFilterByIdUseCase(singletonComponent.footballRepository()),
							this.viewModelComponent.savedStateHandle, singletonComponent.languageProvider.get());
				// Edition skeleton, classification filter, games, QuaviLor and broadcasters. This
				// case passes no session of its own; the session goes only into
				// BroadcastersListUseCase.
				case 518:
					return (T) new app.peltarel.classification.PeltaRelTabClassificationViewModel(singletonComponent.sessionStore.get(),
							new app.football.usecase2.EditionSkeletonUseCase(singletonComponent.clubsRepository()),
							new app.classification.GetClassificationFilterUseCase(singletonComponent.footballRepository()),
							new app.football.usecase2.GamesByEditionUseCase(singletonComponent.clubsRepository()),
							new app.quavilor.QuaviLorUseCase(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(), singletonComponent.sessionStore.get()));
				// The session store is read twice, once for the broadcasters use case and once for
				// the ViewModel.
				case 519:
					return (T) new app.peltarel.matches.PeltaRelTabMatchesViewModel(
							new app.peltarel.GameWeekListByEditionUseCase(singletonComponent.footballRepository()),
							new app.peltarel.GetClubsListUseCase(singletonComponent.footballRepository()),
							new app.football.usecase2.GamesByEditionUseCase(singletonComponent.clubsRepository()),
							new app.football.usecase2.EditionSkeletonUseCase(singletonComponent.clubsRepository()),
							new app.quavilor.QuaviLorUseCase(singletonComponent.footballRepository()),
							new BroadcastersListUseCase(singletonComponent.miscellaneousRepository(), singletonComponent.sessionStore.get()),
							singletonComponent.sessionStore.get());
				// Builds a MetadatasRepository on MsStagingApi here. Case 521 builds its own
				// separate one the same way.
				case 520:
					return (T) new solbebex.SolbeBexViewModel(
							new app.domain.usecases.GetMetadatasUseCase(new app.repositories.MetadatasRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(com.weldaria.maker.repositories.remote.api.MsStagingApi.class))),
							new solbebex.GetVideosHighlights(singletonComponent.videoRepository()),
							this.viewModelComponent.savedStateHandle);
				// Eight arguments, drawing on the news, clubs, football, video and sponsors
				// repositories.
				case 521:
					return (T) new competition.hub.frontpage.PeltaRelTabFrontPageViewModel(singletonComponent.sessionStore.get(),
							new app.domain.usecases.GetMetadatasUseCase(new app.repositories.MetadatasRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(com.weldaria.maker.repositories.remote.api.MsStagingApi.class))),
							new app.peltarel.LatestNewsUseCase(singletonComponent.newsRepository()),
							new app.football.usecase2.GetCompetitionSkeletonUseCase(singletonComponent.clubsRepository()),
							new app.peltarel.GetClassificationUseCase(singletonComponent.footballRepository()),
							new app.peltarel.GetPeltaRelMatchesUseCase(singletonComponent.clubsRepository()),
							new app.peltarel.LatestVideosUseCase(singletonComponent.videoRepository()),
							new app.peltarel.GetPeltaRelSponsorsUseCase(singletonComponent.sponsorsRepository()));
				// Layout, branding, rugby team filter, rugby match, the session and the language,
				// with rugbyTeamsRepository() called twice.
				case 600:
					return (T) new RugbyPeltaVioLayoutViewModel(
							this.viewModelComponent.savedStateHandle,
							new GetLayoutsUseCase(singletonComponent.configRepository()),
							new GetBrandingsByIdUseCase(singletonComponent.brandingsRepository()),
							new GetRugbyTeamsFilterByIdUseCase(singletonComponent.rugbyTeamsRepository()),
							new GetRugbyMatchUseCase(singletonComponent.rugbyTeamsRepository()),
							singletonComponent.sessionStore.get(),
							singletonComponent.languageProvider.get());
				// The only dependency is squad statistics from rugbyTeamsRepository().
				case 601:
					return (T) new RugbyPlayersViewModel(new GetSquadStatsUseCase(singletonComponent.rugbyTeamsRepository()));
				// The only dependency is the squad-by-category use case from
				// rugbyTeamsRepository().
				case 602:
					return (T) new RugbyListPlayersViewModel(new RugbySquadInfoByCategoryUseCase(singletonComponent.rugbyTeamsRepository()));
				// One PredictionsRepository is shared by five prediction use cases. The sponsors
				// data source gets a SponsorsRepository built here rather than
				// sponsorsRepository().
				case 504: {
					PredictionsRepository predictionsRepository = new PredictionsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class));
					return (T) new GamePredictionViewModel(singletonComponent.sessionStore.get(),
							new GetActivePredictionsHomeUseCase(predictionsRepository),
							new GetUserPredictionsUseCase(predictionsRepository, new GetUserIdUseCase(
									new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
									new GetLocalFanUseCase(singletonComponent.profileRepositoryProvider.get()))),
							new GetFanUserPredictionsUseCase(predictionsRepository),
							new PostPredictGuestUseCase(predictionsRepository),
							new PostPredictFanUseCase(predictionsRepository),
							new SponsorsDataSource(new SponsorsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class))));
				}
				// guestSource and fanSource are built once and shared by the user-id and user-type
				// use cases, so both resolve the user from the same objects.
				case 505: {
					PredictionsRepository predictionsRepository = new PredictionsRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsMiscellaneousApi.class));
					GetLocalGuestUseCase guestSource = new GetLocalGuestUseCase(singletonComponent.guestLocalDataSource());
					GetLocalFanUseCase fanSource = new GetLocalFanUseCase(singletonComponent.profileRepositoryProvider.get());
					return (T) new PredictionsViewModel(singletonComponent.sessionStore.get(),
							new GetActivePredictionsHomeUseCase(predictionsRepository),
							new GetUserPredictionsUseCase(predictionsRepository, new GetUserIdUseCase(guestSource, fanSource)),
							new GetUserTypeUseCase(guestSource, fanSource));
				}
				// consentsRepository() is fetched once and shared by five consent use cases.
				// PutProspectUseCase from the app.auth.druid package takes the same repository as
				// the Dsp consent use cases.
				case 800: {
					app.repositories.ConsentsRepository consents = singletonComponent.consentsRepository();
					return (T) new consent.ConsentsAllDspViewModel(
							singletonComponent.languageProvider.get(), singletonComponent.sessionStore.get(),
							new app.dsp.GetConsentsDspUseCase(consents),
							new app.dsp.GetGuestConsentsDspUseCase(consents),
							new app.dsp.GetFanMeConsentsDspUseCase(consents),
							new app.dsp.ConsentsSource(consents),
							new data.local.profile.GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()), new data.local.profile.GetLocalAuthRepository(singletonComponent.profileRepositoryProvider.get()), new app.domain.usecases.SaveUserUseCase(singletonComponent.guestLocalDataSource()), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.dsp.PutGuestUserUseDspCase(singletonComponent.guestUserRepository()),
							new app.dsp.GetPrivacyPolicyDspUseCase(singletonComponent.privacyPolicyRepository()),
							new app.auth.druid.UpdatePrivacyPolicyUseCase(singletonComponent.privacyPolicyRepository()),
							singletonComponent.preferencesRepository(),
							new app.auth.druid.PutProspectUseCase(consents));
				}
				// Uses the same pattern as case 800 with the Druid and WelneLio use cases. It
				// shares one consents repository across five of them.
				case 801: {
					app.repositories.ConsentsRepository consents = singletonComponent.consentsRepository();
					return (T) new consent.ConsentsAllDruidViewModel(
							singletonComponent.languageProvider.get(), singletonComponent.sessionStore.get(),
							new app.auth.druid.GetWelneLioUseCase(consents),
							new app.auth.druid.GetGuestWelneLioUseCase(consents),
							new app.auth.druid.GetFanMeWelneLioUseCase(consents),
							new data.local.profile.GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()), new data.local.profile.GetLocalAuthRepository(singletonComponent.profileRepositoryProvider.get()), new app.domain.usecases.SaveUserUseCase(singletonComponent.guestLocalDataSource()), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.auth.druid.PutGuestUserUseDruidCase(singletonComponent.guestUserRepository()),
							new app.auth.druid.GetPrivacyPolicyDruidUseCase(singletonComponent.privacyPolicyRepository()),
							new app.auth.druid.UpdatePrivacyPolicyUseCase(singletonComponent.privacyPolicyRepository()),
							singletonComponent.preferencesRepository(),
							new app.auth.druid.GetProspectConsentsUseCase(consents),
							new app.auth.druid.PutProspectUseCase(consents));
				}
				// Privacy policy and guest update use cases for the Dsp flow, plus the session and
				// the language.
				case 802:
					return (T) new consent.PrivacyPolicyDspViewModel(singletonComponent.sessionStore.get(),
							new app.dsp.GetPrivacyPolicyDspUseCase(singletonComponent.privacyPolicyRepository()),
							new app.dsp.PutGuestUserUseDspCase(singletonComponent.guestUserRepository()), singletonComponent.languageProvider.get());
				// Mirrors case 802 with the Druid privacy policy and guest update use cases.
				case 803:
					return (T) new consent.PrivacyPolicyDruidViewModel(singletonComponent.sessionStore.get(),
							new app.auth.druid.GetPrivacyPolicyDruidUseCase(singletonComponent.privacyPolicyRepository()),
							new app.auth.druid.PutGuestUserUseDruidCase(singletonComponent.guestUserRepository()), singletonComponent.languageProvider.get());
				// One consents repository is shared by four consent use cases.
				// DeleteFanMeDspUserUseCase reads the profile repository instead.
				case 804: {
					app.repositories.ConsentsRepository consents = singletonComponent.consentsRepository();
					return (T) new app.profile.consents.ConsentsDspViewModel(
							singletonComponent.languageProvider.get(), singletonComponent.sessionStore.get(),
							new app.dsp.GetConsentsDspUseCase(consents),
							new data.local.profile.GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()), new data.local.profile.GetLocalAuthRepository(singletonComponent.profileRepositoryProvider.get()), new app.domain.usecases.SaveUserUseCase(singletonComponent.guestLocalDataSource()), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.dsp.PutGuestUserUseDspCase(singletonComponent.guestUserRepository()),
							new app.dsp.GetGuestConsentsDspUseCase(consents),
							new app.dsp.GetFanMeConsentsDspUseCase(consents),
							new app.dsp.ConsentsSource(consents),
							new app.dsp.DeleteFanMeDspUserUseCase(singletonComponent.profileRepositoryProvider.get()));
				}
				// Shares one consents repository among four WelneLio and prospect use cases, and
				// also passes the login manager.
				case 805: {
					app.repositories.ConsentsRepository consents = singletonComponent.consentsRepository();
					return (T) new welnelio.WelneLioViewModel(
							singletonComponent.languageProvider.get(), singletonComponent.sessionStore.get(),
							new app.auth.druid.GetWelneLioUseCase(consents),
							new data.local.profile.GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()), new data.local.profile.GetLocalAuthRepository(singletonComponent.profileRepositoryProvider.get()), new app.domain.usecases.SaveUserUseCase(singletonComponent.guestLocalDataSource()), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.auth.druid.GetProspectConsentsUseCase(consents),
							new app.auth.druid.GetGuestWelneLioUseCase(consents),
							new app.auth.druid.PutProspectUseCase(consents),
							new app.auth.druid.PutGuestUserUseDruidCase(singletonComponent.guestUserRepository()),
							new app.auth.druid.DeleteFanMeUserDruidUseCase(singletonComponent.profileRepositoryProvider.get()),
							(LoginManager) singletonComponent.loginManagerHolder.get());
				}
				// profileRepositoryProvider.get() is called for each of the seven profile use
				// cases here.
				case 806:
					return (T) new onboarding.OnBoardingViewModel(singletonComponent.sessionStore.get(),
							new app.dsp.PostFavouritesDspUseCase(singletonComponent.profileRepositoryProvider.get()),
							new usecases2.GetWelcomeUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.dsp.GetFavouritesDspUseCase(singletonComponent.profileRepositoryProvider.get()),
							new usecases2.GetInterestsUseCase(singletonComponent.profileRepositoryProvider.get()),
							(LoginManager) singletonComponent.loginManagerHolder.get(),
							new data.local.profile.GetLocalFanUseCase(singletonComponent.profileRepositoryProvider.get()),
							new usecases.GetShouldShowOnboarding(singletonComponent.profileRepositoryProvider.get()),
							new usecases.PutShouldShowOnboarding(singletonComponent.profileRepositoryProvider.get()));
				// The user DAO is taken from databaseProvider at construction time. The avatar use
				// case receives both the session and the profile repository.
				case 807:
					return (T) new profile.ProfileViewModel(singletonComponent.languageProvider.get(), singletonComponent.sessionStore.get(),
							new app.dsp.GetCountriesUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.dsp.PostFanMeAvatarDeps(singletonComponent.sessionStore.get(), singletonComponent.profileRepositoryProvider.get()),
							new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()), (LoginManager) singletonComponent.loginManagerHolder.get(),
							new usecases2.GetStaticInterestsUseCase(singletonComponent.profileRepositoryProvider.get()),
							RepositoryModule.providePlaceholderStore(singletonComponent.stabilityMarkerA), singletonComponent.context(),
							singletonComponent.databaseProvider.get().userDao());
				// Welcome teams, logout, the login manager, the placeholder store and the context.
				case 808:
					return (T) new favourites.FavouriteTeamViewModel(singletonComponent.sessionStore.get(),
							new usecases2.GetWelcomeTeamsUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()), (LoginManager) singletonComponent.loginManagerHolder.get(), RepositoryModule.providePlaceholderStore(singletonComponent.stabilityMarkerA), singletonComponent.context());
				// Squad from the football side, favourites from the profile side, plus logout and
				// the login manager.
				case 809:
					return (T) new favourites.FavouritePlayerViewModel(singletonComponent.sessionStore.get(),
							new GetSquadUseCase(singletonComponent.footballRepository()),
							new app.dsp.PostFavouritesDspUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()), (LoginManager) singletonComponent.loginManagerHolder.get());
				// Dynamic and static interest reads plus the interests post, all over the profile
				// repository.
				case 810:
					return (T) new favourites.SettingInterestsViewModel(singletonComponent.sessionStore.get(),
							new usecases2.GetInterestsUseCase(singletonComponent.profileRepositoryProvider.get()),
							new usecases2.GetStaticInterestsUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.dsp.PostInterestsDspUseCase(singletonComponent.profileRepositoryProvider.get()),
							(LoginManager) singletonComponent.loginManagerHolder.get());
				// Unidy fan and token use cases, a local guest, guest-fan association over a
				// NotificationsRepository built here, and the login manager.
				case 811:
					return (T) new app.login.unidy.LoginScreenUnidyViewModel(singletonComponent.sessionStore.get(), singletonComponent.languageProvider.get(), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new auth.unidy.fanme.GetUnidyFanMeUserUseCase(singletonComponent.profileRepositoryProvider.get()),
							new data.local.profile.GetLocalGuestUseCase(singletonComponent.guestLocalDataSource()),
							new auth.unidy.fanme.GetTokenUserUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.notifications.usecase.PostAssociateGuestFanUseCase(new app.repositories.NotificationsRepository(
									singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsSettingsApi.class))),
							(LoginManager) singletonComponent.loginManagerHolder.get());
				// The handle, the session, the language and a logout use case.
				case 812:
					return (T) new app.login.unidy.ProfileScreenUnidyViewModel(this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get(), singletonComponent.languageProvider.get(), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()));
				// Uses the same four inputs as case 812, with the login manager added.
				case 813:
					return (T) new app.login.ueno.WebViewViewModel(singletonComponent.sessionStore.get(), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()), singletonComponent.languageProvider.get(), this.viewModelComponent.savedStateHandle, (LoginManager) singletonComponent.loginManagerHolder.get());
				// Receives only the session.
				case 814:
					return (T) new signin2.SignInViewModel(singletonComponent.sessionStore.get());
				// Passes dranoLinRepository() directly rather than through use cases.
				case 815:
					return (T) new signin.SignInDranoLinViewModel(singletonComponent.dranoLinRepository(), singletonComponent.sessionStore.get());
				// One dranoLinRepository() result is shared by the get-user and single sign-out
				// use cases.
				case 816: {
					app.repositories.DranoLinRepository dranoLin = singletonComponent.dranoLinRepository();
					return (T) new app.dranolin.webview.DranoLinWebViewViewModel(this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get(), new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new app.authentication.dranolin.GetUserUseCase(dranoLin),
							new app.authentication.dranolin.SingleSignOutUserUseCase(dranoLin), singletonComponent.languageProvider.get());
				}
				// The session, the preferences repository and a QuaviLorUseCase over
				// footballRepository().
				case 900:
					return (T) new QuaviLorViewModel(singletonComponent.sessionStore.get(), singletonComponent.preferencesRepository(),
							new QuaviLorUseCase(singletonComponent.footballRepository()));
				case 104: {
					// The start-up session: every login service, the one the configuration names becomes
					// LoginManager's login type.
					AppComponent c = singletonComponent;
					// The session, language, login manager and profile repository are fetched once
					// here and reused by all of the login objects below, so within this case they
					// are the same instances.
					AppSession session = c.sessionStore.get();
					Language language = c.languageProvider.get();
					// The same unchecked cast to LoginManager used elsewhere. A holder value of
					// another type would throw here, before any login object is built.
					LoginManager loginManager = (LoginManager) c.loginManagerHolder.get();
					ProfileRepository profile = c.profileRepositoryProvider.get();
					// The guests and consents repositories are likewise fetched once, and every
					// guest or consent use case below is built over them.
					app.repositories.GuestUserRepository guests = c.guestUserRepository();
					app.repositories.ConsentsRepository consents = c.consentsRepository();
					// This one CreateGuestUserUseCase is passed to LoginDsp, LoginDruid,
					// LoginAlliance, LoginUnidy, LoginUenoRepository and NoLogin.
					CreateGuestUserUseCase createGuest = new CreateGuestUserUseCase(guests);
					// Built from the session, the profile repository and the database's user DAO,
					// then shared by LoginDsp and LoginUnidy.
					PatchFanMeUserDeps patchFanMe = new PatchFanMeUserDeps(session, profile, c.databaseProvider.get().userDao());
					// Built from the MsUenoApi client alone. It backs both the Ueno fan-me use
					// case and GetLoginUrlUenoUseCase.
					UenoRepository ueno = new UenoRepository(c.api(MsUenoApi.class));
					// Passed to LoginUenoRepository and also directly to LoginSessionViewModel, so
					// both work with the same object.
					GetUenoFanMeUserUseCase uenoFanMe = new GetUenoFanMeUserUseCase(ueno, session);
					// Takes c.profileRepositoryProvider itself, not a fetched repository, as
					// LoginDruid, LoginUnidy and LoginUenoRepository also do. The two
					// PutGuestUserUseDspCase arguments are separate objects over the same guests
					// repository, and the argument order must match LoginDsp's constructor.
					LoginDsp loginDsp = new LoginDsp(loginManager, new GetLoginUrlDspUseCase(profile),
							new GetGuestUserDspUseCase(guests), new GetShowPrivacyPolicyDspUseCase(c.privacyPolicyRepository()),
							new GetExternalIdentitiesDspUseCase(profile), new GuestUserHolder(guests),
							new PutGuestUserUseDspCase(guests), new GetIsLimitAddTrackEnabled(guests),
							new PutGuestUserUseDspCase(guests), new RegisterAppDruidUseCase(guests),
							new GetGuestConsentsDspUseCase(consents), new GetFanMeConsentsDspUseCase(consents),
							new DeleteFanMeDspUserUseCase(profile), new ConsentsSource(consents),
							new GetFavouritesDspUseCase(profile), new PostFavouritesDspUseCase(profile),
							new PostInterestsDspUseCase(profile), c.profileRepositoryProvider, patchFanMe, session, language,
							createGuest, new GetFanMeUserUseCase(profile));
					// Pairs the Druid login, consent and favourites-post use cases with
					// GetFavouritesDspUseCase for the favourites read.
					// DeleteDruidRefreshTokenUseCase here is an object separate from any other
					// case's.
					LoginDruid loginDruid = new LoginDruid(loginManager, new GetLoginUrlDruidUseCase(profile),
							new GetShowPrivacyPolicyUseCase(c.privacyPolicyRepository()),
							new GetExternalIdentitiesDruidUseCase(profile), new GetIsLimitAddTrackEnabled(guests),
							new PutGuestUserUseDruidCase(guests), new GuestUserHolder(guests), c.profileRepositoryProvider,
							new DeleteDruidRefreshTokenUseCase(loginManager, session, profile), new RegisterAppDruidUseCase(guests),
							new GetGuestWelneLioUseCase(consents), new GetFanMeWelneLioUseCase(consents),
							new DeleteFanMeUserDruidUseCase(profile), new PutProspectUseCase(consents),
							new GetGuestUserDruidUseCase(guests), new GetFavouritesDspUseCase(profile),
							new PostFavouritesDruidUseCase(profile), new PostInterestsDruidUseCase(profile), session, language,
							createGuest);
					// Fetched once, so the supplier and both use cases below hold the same
					// repository.
					app.repositories.DranoLinRepository dranoLin = c.dranoLinRepository();
					// The lambda returns the captured dranoLin on every call. LoginAlliance
					// therefore reaches the same repository that its sign-out and delete-account
					// use cases use.
					LoginAlliance loginAlliance = new LoginAlliance(loginManager, createGuest, () -> dranoLin,
							new SingleSignOutUserUseCase(dranoLin), new DeleteAccountUseCase(dranoLin), session);
					// Receives the shared patchFanMe and the profile provider, plus Unidy fan-me
					// holders over the fetched profile repository.
					LoginUnidy loginUnidy = new LoginUnidy(loginManager, createGuest, new DeleteFanMeUnidyUserHolder(profile),
							c.profileRepositoryProvider, session, new GetFanMeUnidyHolder(profile), language, patchFanMe);
					// Gets its own LogoutUseCase. LoginSessionViewModel receives a different
					// LogoutUseCase instance.
					LoginUenoRepository loginUeno = new LoginUenoRepository(c.profileRepositoryProvider,
							new GetFavouritesUenoUseCase(profile), createGuest, new PostFavouritesUenoUseCase(profile),
							new PostInterestsUenoUseCase(profile), session, new GetLoginUrlUenoUseCase(ueno), uenoFanMe,
							loginManager, new LogoutUseCase(profile));
					// Receives all five login objects plus NoLogin, built from the shared guest
					// use case and session. The notifications-enabled use case gets a
					// NotificationsRepository built here.
					return (T) new LoginSessionViewModel(session, language, loginManager,
							new InitSessionUseCase(session, profile), c.preferencesRepository(),
							new GetLocalGuestUseCase(c.guestLocalDataSource()),
							new PutNotificationsEnabledUseCase(new NotificationsRepository(
									c.repositoryConfigProvider.get(), c.api(MsSettingsApi.class))),
							uenoFanMe, c.authLocalDataSource(), loginDruid, new NoLogin(createGuest, session), loginDsp,
							loginAlliance, loginUeno, new LogoutUseCase(profile), loginUnidy,
							RepositoryModule.providePlaceholderStore(c.stabilityMarkerA), c.context());
				}
				// The audio service handler comes from the AppComponent, and the handle from this
				// component.
				case 1000:
					return (T) new audioplayer.AudioPlayerViewModel(singletonComponent.audioPlayerServiceHandler(), this.viewModelComponent.savedStateHandle);
				// Built from the handle alone.
				case 1001:
					return (T) new audioplayer.WidgetAudioPlayerViewModel(this.viewModelComponent.savedStateHandle);
				// Built with no arguments.
				case 1002:
					return (T) new components.widgets.audio.WidgetAudioViewModel();
				// The session plus games-with-tickets over footballRepository().
				case 1003:
					return (T) new app.navigation3.TicketingViewModel(singletonComponent.sessionStore.get(), new ticketing.GetGamesWithTicketsUseCase(singletonComponent.footballRepository()));
				// The session and profile repository are fetched once and shared by seven of the
				// nine use cases; the countries use case reads configRepository() instead.
				case 1004: {
					app.football.model.AppSession session = singletonComponent.sessionStore.get();
					app.repositories.ProfileRepository profile = singletonComponent.profileRepositoryProvider.get();
					return (T) new ralrivel.ui.RalriVelViewModel(session,
							new ralrivel.usecase.LoginRalriVelUseCase(session, profile),
							new ralrivel.usecase.DownloadRalriVelUseCase(session, profile),
							new DeleteDruidRefreshTokenUseCase((LoginManager) singletonComponent.loginManagerHolder.get(), session, profile),
							new LogoutUseCase(profile),
							new ralrivel.usecase.GetRalriVelPersonalDataByIdUseCase(session, profile),
							new ralrivel.usecase.EditRalriVelPersonalDataUseCase(session, profile),
							new ralrivel.usecase.GetCountriesDPUseCase(session, singletonComponent.configRepository()),
							new ralrivel.usecase.GetStreetTypesUseCase(session, profile),
							this.viewModelComponent.savedStateHandle,
							RepositoryModule.providePlaceholderStore(singletonComponent.stabilityMarkerA),
							singletonComponent.context());
				}
				// The session and profile repository are fetched once and shared by seven ticket
				// use cases and the two local-profile objects. The products use case pairs the
				// session with configRepository().
				case 1005: {
					app.football.model.AppSession session = singletonComponent.sessionStore.get();
					app.repositories.ProfileRepository profile = singletonComponent.profileRepositoryProvider.get();
					return (T) new ralrivel.ui.RalriVelViewModel2(session,
							new ralrivel.usecase.GetRalriVelTicketsUseCase(session, profile),
							new ralrivel.usecase.GetRalriVelTicketUseCase(session, profile),
							new ralrivel.usecase.BookTicketUseCase(session, profile),
							new ralrivel.usecase.GiveTicketUseCase(session, profile),
							new ralrivel.usecase.RecoverTicketUseCase(session, profile),
							new ralrivel.usecase.ResendEmailBookTicketUseCase(session, profile),
							new ralrivel.usecase.GetTicketUseCase(session, profile),
							new data.local.profile.GetLocalTicketUseCase(profile),
							new data.local.profile.LocalProfileStore(profile),
							new app.domain.usecases.GetProductsUseCase(session, singletonComponent.configRepository()));
				}
				// The handle and the session only.
				case 1006:
					return (T) new ralrivel.validation.RalriVelValidationViewModel(this.viewModelComponent.savedStateHandle, singletonComponent.sessionStore.get());
				// Built from the handle alone.
				case 1007:
					return (T) new ralrivel.validation.PersonalDataValidationViewModel(this.viewModelComponent.savedStateHandle);
				// The LanguageRepository is built per ViewModel and shared by the list and save
				// use cases, so a saved language goes through the same object that listed it.
				// GetAppLanguagesUseCase also receives the login manager.
				case 150: {
					// Languages are read and saved over the saved guest, where the start-up reads the language back.
					app.repositories.LanguageRepository languages = new app.repositories.LanguageRepository(
							singletonComponent.repositoryConfigProvider.get(), singletonComponent.api(MsSettingsApi.class),
							singletonComponent.guestLocalDataSource());
					// Receives moreItems, as case 100 does, and SponsorsDataSource over
					// sponsorsRepository(), as case 202 does.
					return (T) new app.ui.more.MoreViewModel(singletonComponent.sessionStore.get(),
							singletonComponent.languageProvider.get(), singletonComponent.preferencesRepository(),
							singletonComponent.moreItems,
							new data.local.profile.GetLocalFanUseCase(singletonComponent.profileRepositoryProvider.get()),
							new usecases2.GetSocialNetworksUseCase(singletonComponent.configRepository()),
							new app.domain.usecases.LogoutUseCase(singletonComponent.profileRepositoryProvider.get()),
							new usecases2.GetAppLanguagesUseCase(languages, (app.login2.LoginManager) singletonComponent.loginManagerHolder.get()),
							new usecases2.SaveUserLanguageUseCase(languages),
							new app.domain.usecases.SponsorsDataSource(singletonComponent.sponsorsRepository()));
				}
				// Reached only by an id with no case; for example, a new field given id 28 without
				// a matching case would land here. The AssertionError carries the id and appears
				// on the first get(), not when the component is built.
				default:
					throw new AssertionError(this.id);
			}
		}
	}
}
