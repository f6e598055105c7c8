/*
 * Builds the per-activity Hilt component: it injects MainActivity's fields from the application
 * component and supplies the pieces Hilt's ViewModel factory asks for. It holds the application
 * component and the activity-retained component it was created with and never replaces them. Each
 * ViewModel builder it hands out receives those same two references, not this activity component,
 * so ViewModel components reach application and retained scope only. The ViewModel key map and the
 * builder are both rebuilt on every call, so a caller that needs one instance must keep the result
 * itself.
 */
package app.di;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import com.weldaria.maker.core.MainActivity;

import app.di2.RepositoryModule;
import app.login2.LoginManager;
import deeplink.DeepLink;
import push.notifications.NotificationIntentFactory;

/**
 * Instances come from RetainedComponentHolder.build(), which passes one shared pair of parent
 * components to every activity component it builds.
 */
public final class ActivityComponent extends BaseActivityComponent {
	/**
	 * Every injected MainActivity field is read from this component's providers or modules when
	 * injectMainActivity runs, not when this component is constructed.
	 */
	public final AppComponent singletonComponent;
	/**
	 * Used only to forward to ViewModelLifecycleImpl; injection of MainActivity never touches it.
	 */
	public final ActivityRetainedComponent retainedComponent;

	/**
	 * Stores both references as given without null checks, so a null parent fails later, at the
	 * first injection or builder call that reads it.
	 */
	public ActivityComponent(
			AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
		this.singletonComponent = singletonComponent;
		this.retainedComponent = retainedComponent;
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// Every call builds a new key map through getViewModelKeys() and a new builder through
		// getViewModelComponentBuilder(), so results are never cached here.
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
				getViewModelKeys(), getViewModelComponentBuilder());
	}

	/**
	 * Keys are class names as strings rather than Class objects, and LazyClassKeyMap answers a
	 * lookup by Class through that class's name, so a key must match Class.getName() exactly; a
	 * nested class would need its binary form with a dollar sign, such as Outer$Inner.
	 */
	@Override
	public Map<Class<?>, Boolean> getViewModelKeys() {
		// 124 equals the number of keys added below. Change the expected size when a key is added
		// or removed.
		ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(126);
		// Every entry maps to true, so only which keys are present carries information. The keys
		// are the class names of the ViewModels that ViewModelComponent provides.
		builder.put("wsc.LanguageViewModel", Boolean.valueOf(true));
		// Insertion order has no effect on lookups, though ImmutableMap keeps it for iteration, so
		// entries can be grouped or reordered freely.
		builder.put("app.login.ueno.LoginUenoViewModel", Boolean.valueOf(true));
		builder.put("validation.InputValidationViewModel", Boolean.valueOf(true));
		builder.put("app.error.ui.LogoutViewModel", Boolean.valueOf(true));
		builder.put("faqs.FAQScreenViewModel", Boolean.valueOf(true));
		builder.put("app.notifications.NotificationsViewModel", Boolean.valueOf(true));
		builder.put("app.onboarding.rentador.RentaDorViewModel", Boolean.valueOf(true));
		builder.put("app.webview.WebViewModuleViewModel", Boolean.valueOf(true));
		builder.put("ui.password.PasswordViewModel", Boolean.valueOf(true));
		builder.put("app.login.LoginScreenDspViewModel", Boolean.valueOf(true));
		builder.put("app.login.druid.LoginScreenDruidViewModel", Boolean.valueOf(true));
		// Names that do not end in ViewModel are stored and matched exactly like the others.
		builder.put("app.common2.StableBaseScreen", Boolean.valueOf(true));
		builder.put("app.stability.StabilityMarker", Boolean.valueOf(true));
		builder.put("app.ui.StabilityMarker", Boolean.valueOf(true));
		builder.put("ui.stability.StabilityMarker", Boolean.valueOf(true));
		builder.put("rugby.playerdetail.ui.PlayerDetailStability", Boolean.valueOf(true));
		builder.put("app.onboarding.favteam.FavTeamViewModel", Boolean.valueOf(true));
		builder.put("app.sponsors.SponsorsViewModel", Boolean.valueOf(true));
		builder.put("app.ui.account.AccountViewModel", Boolean.valueOf(true));
		builder.put("ui.allplayers.AllPlayersViewModel", Boolean.valueOf(true));
		builder.put("rugby.peltavio.header.RugbyHeaderViewModel", Boolean.valueOf(true));
		builder.put("forms.FormViewModel", Boolean.valueOf(true));
		// Matching uses the full dotted name, so forms.FormViewModel and forms2.FormViewModel are
		// two separate entries even though their simple names agree.
		builder.put("forms2.FormViewModel", Boolean.valueOf(true));
		builder.put("gamedetail.summary.SummaryViewModel", Boolean.valueOf(true));
		builder.put("app.lineups2.LineupsViewModel", Boolean.valueOf(true));
		builder.put("stats.StatsViewModel", Boolean.valueOf(true));
		builder.put("app.classification2.ClassificationPeltaVioViewModel", Boolean.valueOf(true));
		builder.put("ui.calendar.CalendarViewModel", Boolean.valueOf(true));
		builder.put("ui.games.GamesViewModel", Boolean.valueOf(true));
		builder.put("ui.games.HeaderInfoGamesViewModel", Boolean.valueOf(true));
		builder.put("app.recentlyplayed.RecentlyPlayedGamesViewModel", Boolean.valueOf(true));
		builder.put("app.classification.row.MatchesCurrentGameweekViewModel", Boolean.valueOf(true));
		builder.put("ui.classification.ClassificationViewModel", Boolean.valueOf(true));
		builder.put("ui.classification.competition.ClassificationCompetitionViewModel", Boolean.valueOf(true));
		builder.put("app.calendar.carousel.CalendarCompetitionMatchesCarouselViewModel", Boolean.valueOf(true));
		builder.put("allnews.ui.AllNewsViewModel", Boolean.valueOf(true));
		builder.put("latestnews.LatestNewsViewModel", Boolean.valueOf(true));
		builder.put("news.detail.NewsDetailViewModel", Boolean.valueOf(true));
		builder.put("app.reactions.ReactionsViewModel", Boolean.valueOf(true));
		builder.put("allvideos.AllVideosViewModel", Boolean.valueOf(true));
		builder.put("app.latestvideos.LatestVideosViewModel", Boolean.valueOf(true));
		builder.put("app.video.detail.VideoDetailViewModel", Boolean.valueOf(true));
		builder.put("app.gallery.allgalleries.AllGalleriesViewModel", Boolean.valueOf(true));
		builder.put("app.gallery.ui.LatestGalleriesViewModel", Boolean.valueOf(true));
		builder.put("gallery.detail.GalleryDetailViewModel", Boolean.valueOf(true));
		builder.put("relatednews.RelatedNewsViewModel", Boolean.valueOf(true));
		builder.put("app.relatedvideos.RelatedVideosHorizontalViewModel", Boolean.valueOf(true));
		builder.put("app.gallery.related.RelatedGalleriesHorizontalViewModel", Boolean.valueOf(true));
		builder.put("app.relatedcontent.RelatedContentViewModel", Boolean.valueOf(true));
		builder.put("search.ui.SearchViewModel", Boolean.valueOf(true));
		// Same pattern as the FormViewModel pair: search.ui.SearchViewModel and
		// app.search2.SearchViewModel are different keys.
		builder.put("app.search2.SearchViewModel", Boolean.valueOf(true));
		builder.put("app.news.preview.PreviewNewsDetailViewModel", Boolean.valueOf(true));
		builder.put("app.preview.PreviewAppViewModel", Boolean.valueOf(true));
		builder.put("rugby.peltavio.layout.RugbyPeltaVioLayoutViewModel", Boolean.valueOf(true));
		builder.put("app.squad.RugbyPlayersViewModel", Boolean.valueOf(true));
		builder.put("io.squad.RugbyListPlayersViewModel", Boolean.valueOf(true));
		builder.put("navigationbar.ui.navigation.NavigationBarViewModel", Boolean.valueOf(true));
		builder.put("app.splash.ui.SplashViewModel", Boolean.valueOf(true));
		builder.put("ads.AdViewModel", Boolean.valueOf(true));
		builder.put("app.ui.garroza.GarroZaViewModel", Boolean.valueOf(true));
		builder.put("squad.SquadViewModel", Boolean.valueOf(true));
		builder.put("ui.meltavia.MeltaViaViewModel", Boolean.valueOf(true));
		builder.put("app.player.detail.PlayerDetailViewModel", Boolean.valueOf(true));
		builder.put("app.nextevents.NextEventsViewModel", Boolean.valueOf(true));
		builder.put("sponsors3.SponsorsViewModel", Boolean.valueOf(true));
		builder.put("sponsors.LayoutSponsorViewModel", Boolean.valueOf(true));
		builder.put("fenlavel.ui.FanDirectoriesViewModel", Boolean.valueOf(true));
		builder.put("shop.ui.ShopInfoViewModel", Boolean.valueOf(true));
		builder.put("app.module.GenericScreenViewModel", Boolean.valueOf(true));
		builder.put("app.gamedetail.feed.FeedViewModel", Boolean.valueOf(true));
		builder.put("app.calendar.matches.CalendarCompetitionMatchesViewModel", Boolean.valueOf(true));
		builder.put("predictions.GamePredictionViewModel", Boolean.valueOf(true));
		builder.put("predictions.PredictionsViewModel", Boolean.valueOf(true));
		builder.put("predictions.LegalBasesViewModel", Boolean.valueOf(true));
		builder.put("football.ui.top10.Top10ViewModel", Boolean.valueOf(true));
		builder.put("ui.belvotix.BelvoTixViewModel", Boolean.valueOf(true));
		builder.put("app.zenrotix.ZenroTixViewModel", Boolean.valueOf(true));
		builder.put("app.clubs.ClubsViewModel", Boolean.valueOf(true));
		builder.put("app.maker.ui.MakerAppScaffoldViewModel", Boolean.valueOf(true));
		builder.put("app.magazine.RalneVexViewModel", Boolean.valueOf(true));
		builder.put("banner2.BannerViewModel", Boolean.valueOf(true));
		builder.put("peltavio.PeltaVioLayoutViewModel", Boolean.valueOf(true));
		builder.put("football.ui.stats.StatsViewModel", Boolean.valueOf(true));
		builder.put("app.hero.HeroViewModel", Boolean.valueOf(true));
		builder.put("app.slider.WidgetSliderViewModel", Boolean.valueOf(true));
		builder.put("app.polls.mom.QuaviLorViewModel", Boolean.valueOf(true));
		builder.put("calrolio.CalroLioViewModel", Boolean.valueOf(true));
		builder.put("peltarel.PeltaRelLayoutViewModel", Boolean.valueOf(true));
		builder.put("peltarel.content.PeltaRelContentViewModel", Boolean.valueOf(true));
		builder.put("peltarel.stats.TabStatsViewModel", Boolean.valueOf(true));
		builder.put("app.peltarel.clubs.ClubsViewModel", Boolean.valueOf(true));
		builder.put("app.teamdetail.TeamDetailSingleViewModel", Boolean.valueOf(true));
		builder.put("app.peltarel.classification.PeltaRelTabClassificationViewModel", Boolean.valueOf(true));
		builder.put("consent.ConsentsAllDspViewModel", Boolean.valueOf(true));
		builder.put("consent.ConsentsAllDruidViewModel", Boolean.valueOf(true));
		builder.put("consent.PrivacyPolicyDspViewModel", Boolean.valueOf(true));
		builder.put("consent.PrivacyPolicyDruidViewModel", Boolean.valueOf(true));
		builder.put("app.profile.consents.ConsentsDspViewModel", Boolean.valueOf(true));
		builder.put("welnelio.WelneLioViewModel", Boolean.valueOf(true));
		builder.put("onboarding.OnBoardingViewModel", Boolean.valueOf(true));
		builder.put("profile.ProfileViewModel", Boolean.valueOf(true));
		builder.put("favourites.FavouriteTeamViewModel", Boolean.valueOf(true));
		builder.put("favourites.FavouritePlayerViewModel", Boolean.valueOf(true));
		builder.put("favourites.SettingInterestsViewModel", Boolean.valueOf(true));
		builder.put("app.login.unidy.LoginScreenUnidyViewModel", Boolean.valueOf(true));
		builder.put("app.login.unidy.ProfileScreenUnidyViewModel", Boolean.valueOf(true));
		builder.put("app.login.ueno.WebViewViewModel", Boolean.valueOf(true));
		builder.put("signin2.SignInViewModel", Boolean.valueOf(true));
		builder.put("signin.SignInDranoLinViewModel", Boolean.valueOf(true));
		builder.put("app.dranolin.webview.DranoLinWebViewViewModel", Boolean.valueOf(true));
		builder.put("comparator.teams.ComparatorTeamsViewModel", Boolean.valueOf(true));
		builder.put("comparator.ui.players.ComparatorPagePlayersViewModel", Boolean.valueOf(true));
		builder.put("comparator.ui.ComparatorScreenState", Boolean.valueOf(true));
		builder.put("audioplayer.AudioPlayerViewModel", Boolean.valueOf(true));
		builder.put("audioplayer.WidgetAudioPlayerViewModel", Boolean.valueOf(true));
		builder.put("components.widgets.audio.WidgetAudioViewModel", Boolean.valueOf(true));
		builder.put("app.navigation3.TicketingViewModel", Boolean.valueOf(true));
		builder.put("ralrivel.ui.RalriVelViewModel", Boolean.valueOf(true));
		// Matching is on the whole string, never a prefix, so RalriVelViewModel2 is its own key
		// and adding or removing it leaves RalriVelViewModel untouched.
		builder.put("ralrivel.ui.RalriVelViewModel2", Boolean.valueOf(true));
		builder.put("app.maker.ui.LoginSessionViewModel", Boolean.valueOf(true));
		builder.put("app.peltarel.matches.PeltaRelTabMatchesViewModel", Boolean.valueOf(true));
		builder.put("solbebex.SolbeBexViewModel", Boolean.valueOf(true));
		builder.put("competition.hub.frontpage.PeltaRelTabFrontPageViewModel", Boolean.valueOf(true));
		builder.put("ralrivel.validation.RalriVelValidationViewModel", Boolean.valueOf(true));
		builder.put("ralrivel.validation.PersonalDataValidationViewModel", Boolean.valueOf(true));
		// Add new keys above the buildOrThrow call; putting a name that is already present makes
		// buildOrThrow throw IllegalArgumentException when the map is requested at runtime, not at
		// compile time.
		builder.put("app.ui.more.MoreViewModel", Boolean.valueOf(true));
		// The builder is finished exactly once, after the last key, and its result is wrapped in a
		// LazyClassKeyMap.
		return LazyClassKeyMap.of(builder.buildOrThrow());
	}

	/**
	 * Called by ContextAvailableListener, whose check of the activity's injected flag limits it to
	 * one run per activity instance.
	 */
	@Override
	public void injectMainActivity(MainActivity mainActivity) {
		// Calls the provides method directly with the stabilityMarkerA module instead of going
		// through a provider, so each injection makes its own call to it.
		mainActivity.telemetry =
				RepositoryModule.providePlaceholderStore(this.singletonComponent.stabilityMarkerA);
		// Both values come from get() on application-component providers, so they are whatever
		// those providers return at the moment of injection.
		mainActivity.session = this.singletonComponent.sessionStore.get();
		mainActivity.remoteConfig = this.singletonComponent.sessionSourceProvider.get();
		// Created with new on every injection, so each MainActivity instance gets its own
		// NotificationIntentFactory and DeepLink.
		mainActivity.marketingCloud = new NotificationIntentFactory();
		mainActivity.handlerLinks = new DeepLink();
		// The holder's value is cast to LoginManager; a value of any other type throws
		// ClassCastException here, partway through injection, after the earlier fields are already
		// set.
		mainActivity.loginManager = (LoginManager) this.singletonComponent.loginManagerHolder.get();
	}

	@Override
	public ViewModelLifecycleImpl getViewModelComponentBuilder() {
		// A fresh builder per call; it copies only the two parent references, so setters called on
		// one builder do not change another.
		return new ViewModelLifecycleImpl(this.singletonComponent, this.retainedComponent);
	}

	public static final class Constants {
		public static final int NO_ID = 0;
	}
}
