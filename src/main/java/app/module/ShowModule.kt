/*
 * Picks one renderer for a page module by switching on module.moduleType. The click handlers
 * shared by several branches (header page targets, the empty-state button and ticket buttons) are
 * built first from navController and the URI handler, so the branches below reuse them. Several
 * renderers are wrapped in colour providers fed by AppTheme.colorsOverrides. Several branches pass
 * isFirstLoad, each under that renderer's own parameter name (isEnabled, isLoading, visible,
 * show...). Unmatched types go to showCommonModule together with the page-level values that only
 * it uses.
 */
package app.module

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.calendar.carousel.CalendarCompetitionMatchesCarouselScreen
import app.calendar.matches.CalendarCompetitionMatchesScreen
import app.carousel.matches.TicketButton
import app.carousel.state.GridConfig
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.carousel.state.PageTarget
import app.carousel.state.Preset
import app.classification.row.MatchesCurrentGameweekScreen
import app.clubs.ClubsScreen
import app.config.Config
import app.effects.showCommonModule
import app.football.model.ButtonTarget
import app.hero.Hero
import app.login2.LoginManager
import app.magazine2.RalneVexScreen
import app.navigation4.AppNavigation
import app.navigation3.TicketingScreen
import app.nextevents.NextEventsScreen
import app.ralnevex.modulemagazine.RowRalneVexScreen
import app.styles.MakerFansColor
import app.style.playerdetail.ProvidePlayerListColors
import app.theme.clubs.MakerClubColor
import app.theme.nextevents.MakerNextEventsColor
import app.zenrotix.ZenroTixScreen
import app.ui.action.ActionContent
import theme.colors.ralnevex.MakerRalneVexColor
import fenlavel.ui.FanDirectoriesScreen
import football.ui.stats.StatsScreen
import football.ui.top10.Top10Screen
import ui.allplayers.AllPlayersScreen
import ui.belvotix.BelvoTixScreen
import ui.calendar.CalendarScreen
import ui.classification.ClassificationScreen
import ui.classification.competition.ClassificationCompetitionScreen
import ui.games.GamesScreen
import ui.meltavia.MeltaViaScreen
import ui.state.ScreenState
import ui.theme.AppTheme
import ui.theme.classification.ClassificationColorsProvider
import wsc.BlazeScreen

/**
 * Draws one module of a page: the football, club and other data modules with their own renderer
 * here, every other type (content lists, store, form, menu, widgets...) through showCommonModule.
 * Each renderer reports its empty or failed state through onCloseApiCta, and its taps navigate
 * with navController (nothing happens without one).
 */
@Composable
fun ShowModule(
    telemetry: AnalyticsTracker,
    sectionName: String,
    config: Config,
    metadataCollections: List<MetadataCollection>,
    navController: NavController?,
    loginManager: LoginManager,
    module: Module,
    isFirstLoad: Boolean,
    tabs: Preset?,
    page: PageConfig,
    snackbarHostState: SnackbarHostState,
    onRegisterClickAction: () -> Unit,
    apiCtaBannerVisible: Boolean,
    onCloseApiCta: (ScreenState) -> Unit,
    hasToggleSelection: (String) -> Unit,
    actions: (List<ActionContent>) -> Unit,
    composable: (@Composable () -> Unit) -> Unit,
    composableCollapser: (@Composable () -> Unit) -> Unit,
    onLoginClick: () -> Unit,
    gridConfig: GridConfig,
) {
    // Read during composition so that the click lambdas below, which run later outside
    // composition, can still pass it to openExternalUrl.
    val uriHandler = LocalUriHandler.current

    // A module header button opens its page target.
    val onPageTarget: (PageTarget) -> Unit = { target ->
        navController?.let { AppNavigation.navigateToButtonAction(it, target) }
    }
    // The empty-state button opens its page, or its url when it names no page.
    val onEmptyClick: () -> Unit = {
        module.state?.empty?.button?.let { button ->
            navController?.let {
                // A non-empty page wins over the url, and the trailing true is passed to
                // navigateToPage as shown. For example, a button with page "news" goes to that
                // page even when it also has a url, while one with page "" opens its url. With no
                // empty state or no button, the tap does nothing.
                if (button.page.isNotEmpty()) AppNavigation.navigateToPage(it, button.page, true)
                else AppNavigation.openExternalUrl(it, uriHandler, button.url)
            }
        }
    }
    // A match's ticket button opens its url in the app's web view (SELF) or outside it, the same
    // for each of the five buttons a match may carry.
    val onTicketClick: (TicketButton, ButtonTarget) -> Unit = { button, target ->
        navController?.let {
            // Only ButtonTarget.SELF stays in the app, and the button's name goes with the url.
            // Every other target value goes to openExternalUrl.
            if (target == ButtonTarget.SELF) AppNavigation.navigateToWebView(it, button.buttonUrl, button.name)
            else AppNavigation.openExternalUrl(it, uriHandler, button.buttonUrl)
        }
    }
    // The five entries are the same onTicketClick instance, so Hero, GamesScreen, CalendarScreen
    // and TicketingScreen treat every ticket slot alike.
    val ticketClicks = List(5) { onTicketClick }

    // Only the types named below get a dedicated renderer; any other moduleType, known or not,
    // takes the else branch.
    when (module.moduleType) {
        // The hero gets one callback per content kind (gallery, news, video, CTA, match, rugby
        // match, stadium). Of these, only NewsNavigation is also given the module, and
        // CtaClickHandler is given the uri handler.
        ModuleType.MODULE_HERO -> Hero(
            isEnabled = isFirstLoad,
            module = module,
            isErrorOrEmptyModule = onCloseApiCta,
            onGalleryClick = ItemDetailNavigation(navController),
            onNewsClick = NewsNavigation(navController, module),
            onVideoClick = ResultNavigation(navController),
            onCTAClick = CtaClickHandler(navController, uriHandler),
            onMatchClick = MatchNavigation(navController),
            onRugbyMatchClick = RugbyMatchNavigation(navController),
            onStadiumClick = VenueClickLambda(navController),
            onTicketButtonClicks = ticketClicks
        )

        // The games row takes its width from gridConfig.fullWidth besides the whole gridConfig. It
        // receives no isFirstLoad value, and game cards open through OpenMatchForGameCard built
        // with the module.
        ModuleType.MODULE_GAMES -> GamesScreen(
            fullWidth = gridConfig.fullWidth,
            gridConfig = gridConfig,
            module = module,
            onGameClick = OpenMatchForGameCard(navController, module),
            onStadiumClick = OpenVenueFromMatch(navController),
            onHeaderActionClick = onPageTarget,
            onEmptyStateClick = onEmptyClick,
            onTicketButtonClicks = ticketClicks,
            isErrorOrEmptyModule = onCloseApiCta
        )

        // The calendar list resolves its match and team targets from the page's metadata
        // collections rather than the module. It is given neither onCloseApiCta nor a header
        // action, so no state is reported from this branch.
        ModuleType.LIST_CALENDAR -> CalendarScreen(
            isLoading = isFirstLoad,
            module = module,
            metaDataCollection = metadataCollections,
            onGameClick = OpenMatchWithTeamFromFeed(metadataCollections, navController),
            onEmptyStateClick = onEmptyClick,
            onStadiumClick = OpenVenueFromList(navController),
            onTicketButtonClicks = ticketClicks
        )

        // Like the calendar list, the competition calendar gets metadataCollections and the shared
        // empty-state click but no onCloseApiCta.
        ModuleType.MODULE_CALENDAR_COMPETITION -> CalendarCompetitionMatchesScreen(
            isRefreshing = isFirstLoad,
            module = module,
            metaDataCollections = metadataCollections,
            onMatchClick = OpenMatchWithTeamFromList(metadataCollections, navController),
            onEmptyStateClick = onEmptyClick
        )

        // The carousel form of the competition calendar, unlike the list form above, takes
        // gridConfig, reports its state and has a header action. Its matches open through
        // OpenMatchForItem with the module.
        ModuleType.MODULE_CALENDAR_CAROUSEL -> CalendarCompetitionMatchesCarouselScreen(
            enabled = isFirstLoad,
            module = module,
            gridConfig = gridConfig,
            isErrorOrEmptyModule = onCloseApiCta,
            onMatchClick = OpenMatchForItem(navController, module),
            onHeaderActionClick = onPageTarget
        )

        // Like GamesScreen, the current gameweek receives no isFirstLoad value. It still reports
        // state and header taps.
        ModuleType.MODULE_CURRENT_GAMEWEEK -> MatchesCurrentGameweekScreen(
            module = module,
            gridConfig = gridConfig,
            isErrorOrEmptyModule = onCloseApiCta,
            onHeaderActionClick = onPageTarget,
            onMatchClick = OpenMatchForListItem(navController, module)
        )

        // The standings tables read their colours from the classification provider.
        ModuleType.MODULE_CLASSIFICATION -> ClassificationColorsProvider.provideClassificationColors(AppTheme.colorsOverrides) {
            // Team rows here open through NavigateToTeam. The competition table below uses
            // NavigateToTeamColor, and the stats branch passes NoOpTeamAction for the same slot.
            ClassificationScreen(
                enabled = isFirstLoad,
                module = module,
                gridConfig = gridConfig,
                isErrorOrEmptyModule = onCloseApiCta,
                onHeaderButtonClick = onPageTarget,
                onClickTeamStatSingle = NavigateToTeam(navController, module)
            )
        }

        // Of the three renderers inside the classification provider, only the competition table is
        // given onEmptyClick.
        ModuleType.MODULE_CLASSIFICATION_COMPETITION -> ClassificationColorsProvider.provideClassificationColors(AppTheme.colorsOverrides) {
            // isEnabled here, enabled in ClassificationScreen and showLoading in StatsScreen all
            // carry the same isFirstLoad.
            ClassificationCompetitionScreen(
                isEnabled = isFirstLoad,
                gridConfig = gridConfig,
                module = module,
                isErrorOrEmptyModule = onCloseApiCta,
                onHeaderButtonClick = onPageTarget,
                onEmptyStateClick = onEmptyClick,
                onClickTeamStatSingle = NavigateToTeamColor(navController, module)
            )
        }

        // The season stats' standings read their colours from the classification provider too.
        ModuleType.MODULE_STATS -> ClassificationColorsProvider.provideClassificationColors(AppTheme.colorsOverrides) { StatsScreen(
            showLoading = isFirstLoad,
            module = module,
            gridConfig = gridConfig,
            isErrorOrEmptyModule = onCloseApiCta,
            onHeaderButtonClick = onPageTarget,
            onClickTeamStatSingle = NoOpTeamAction,
            onClickToDetailGame = NavigateToFootballMatch(navController, module)
        ) }

        // A club's own top 10 when the preset names a team, the competition's otherwise.
        ModuleType.MODULE_TOP10 -> Top10Screen(
            module = module,
            isErrorOrEmptyModule = onCloseApiCta,
            isClub = module.preset.teamId.isNotEmpty(),
            gridConfig = gridConfig,
            itemClicked = { playerId, _ ->
                navController?.let { AppNavigation.navigateToPlayerDefault(it, playerId, module) }
            }
        )

        // The player cards of the squad, competition players and player list modules read their colours from
        // the player list provider, the team cards of the teams and clubs modules theirs from the club provider.
        ModuleType.MODULE_SQUAD -> ProvidePlayerListColors(AppTheme.colorsOverrides) {
            // isDebugEnvironment is the constant false for every squad module, and player taps go
            // through NavigateToPage built with the module.
            MeltaViaScreen(
                isDebugEnvironment = false,
                module = module,
                isErrorOrEmptyModule = onCloseApiCta,
                onPlayerClick = NavigateToPage(navController, module),
                onHeaderActionClick = onPageTarget,
                onEmptyStateClick = onEmptyClick,
                gridConfig = gridConfig
            )
        }

        // The competition players screen hands its filter actions and extra content to the page's
        // top bar.
        ModuleType.MODULE_COMPETITION_PLAYERS -> ProvidePlayerListColors(AppTheme.colorsOverrides) {
            // Instead of reporting through onCloseApiCta, this screen gets the raw empty state,
            // the preset's source and its competition, where a null competition becomes "" through
            // orEmpty. A null extra is replaced by an empty composable, so composable is never
            // handed null.
            BelvoTixScreen(
                preset = module.preset,
                source = module.preset.source,
                competitionId = module.preset.competition.orEmpty(),
                emptyState = module.state?.empty,
                onEmptyStateClick = onEmptyClick,
                onClick = PlayerSourceNavigation(navController, module, metadataCollections),
                topBarActions = actions,
                topBarExtraContent = { extra -> composable(extra ?: {}) },
                module = module
            )
        }

        // Among the dedicated renderers, ticketing alone also receives navController itself (as
        // controller) besides its click lambdas. Its stadium taps use NavigateToVenue rather than
        // the venue lambdas of the other match screens.
        ModuleType.MODULE_TICKETING -> TicketingScreen(
            visible = isFirstLoad,
            module = module,
            isErrorOrEmptyModule = onCloseApiCta,
            onGameClick = OpenMatchForGamesItem(navController, module),
            onHeaderActionClick = onPageTarget,
            onTicketButtonClicks = ticketClicks,
            onEmptyStateClick = onEmptyClick,
            onStadiumClick = NavigateToVenue(navController),
            controller = navController
        )

        // Next events, the fan directory and both magazine renderers each take their colours from
        // their own provider fed by AppTheme.colorsOverrides.
        ModuleType.MODULE_NEXT_EVENTS -> MakerNextEventsColor(AppTheme.colorsOverrides) {
            // Here isErrorOrEmptyModule receives a nullable state, which state?.let drops when it
            // is null, so onCloseApiCta only hears non-null states. Event taps get
            // NoOpEventConsumer.
            NextEventsScreen(
                visible = isFirstLoad,
                module = module,
                gridConfig = gridConfig,
                isErrorOrEmptyModule = { state -> state?.let(onCloseApiCta) },
                onHeaderButtonClick = onPageTarget,
                onEventClick = NoOpEventConsumer,
                onEmptyStateClick = onEmptyClick
            )
        }

        ModuleType.LIST_FAN_DIRECTORY -> MakerFansColor(AppTheme.colorsOverrides) {
            // The fan directory receives neither isFirstLoad nor onCloseApiCta, and its one
            // callback sends social network taps through OpenDetailFromResult.
            FanDirectoriesScreen(module = module, onSocialNetworkClick = OpenDetailFromResult(navController))
        }

        ModuleType.LIST_MAGAZINE -> MakerRalneVexColor(AppTheme.colorsOverrides) {
            // The magazine list is the only dedicated renderer given telemetry. It has no
            // empty-state, header or state callback.
            RalneVexScreen(
                module = module,
                telemetry = telemetry,
                onMagazineClick = OpenItemDetail(navController)
            )
        }

        ModuleType.MODULE_MAGAZINE -> MakerRalneVexColor(AppTheme.colorsOverrides) {
            // Both wrappers accept nullable values: a null state or a null header target stops at
            // ?.let before onCloseApiCta or onPageTarget runs.
            RowRalneVexScreen(
                module = module,
                isErrorOrEmptyModule = { state -> state?.let(onCloseApiCta) },
                onHeaderActionClick = { target -> target?.let(onPageTarget) },
                onEmptyStateClick = onEmptyClick,
                gridConfig = gridConfig,
                onMagazineClick = OpenItemDetail(navController)
            )
        }

        ModuleType.MODULE_TEAMS -> MakerClubColor(AppTheme.colorsOverrides) {
            // Teams and clubs share MakerClubColor. Teams open through TeamClickLambda with the
            // module, while clubs below use OpenTeamFromList with the metadata collections.
            ZenroTixScreen(
                show = isFirstLoad,
                gridConfig = gridConfig,
                module = module,
                isErrorOrEmptyModule = onCloseApiCta,
                onHeaderActionClick = onPageTarget,
                onTeamClick = TeamClickLambda(navController, module)
            )
        }

        ModuleType.MODULE_CLUBS -> MakerClubColor(AppTheme.colorsOverrides) {
            // isClubEmpty is always false from this call, and the screen gets metadataCollections
            // for its team targets together with the shared empty-state click.
            ClubsScreen.showClubsScreen(
                isClubEmpty = false,
                module = module,
                metaDataCollections = metadataCollections,
                onEmptyStateClick = onEmptyClick,
                onTeamClick = OpenTeamFromList(metadataCollections, navController)
            )
        }

        ModuleType.LIST_PLAYER -> ProvidePlayerListColors(AppTheme.colorsOverrides) {
            // The player list is the only dedicated renderer given the PageConfig. Player taps
            // resolve through PlayerClickNavigation with both the module and the metadata
            // collections.
            AllPlayersScreen(
                enabled = isFirstLoad,
                module = module,
                pageConfig = page,
                metadataCollections = metadataCollections,
                onPlayerClick = PlayerClickNavigation(navController, module, metadataCollections),
                onEmptyStateClick = onEmptyClick
            )
        }

        // Stories report their state and header taps but receive no isFirstLoad value and no item
        // navigation lambda.
        ModuleType.MODULE_STORIES -> BlazeScreen(
            module = module,
            gridConfig = gridConfig,
            onHeaderButtonClick = onPageTarget,
            isErrorOrEmptyModule = onCloseApiCta
        )

        // The sign-in widget is offered where sign-in is (LoginManager.isLoggedIn holds the config's
        // flag); the widget hides itself for a signed-in fan.
        else -> showCommonModule(
            telemetry = telemetry,
            contentId = sectionName,
            config = config,
            metaDataCollections = metadataCollections,
            navController = navController,
            showPreview = loginManager.isLoggedIn,
            module = module,
            isEnabled = isFirstLoad,
            preset = tabs,
            pageConfig = page,
            snackbarHostState = snackbarHostState,
            onAction = onRegisterClickAction,
            showBanner = apiCtaBannerVisible,
            isErrorOrEmptyModule = onCloseApiCta,
            onLinkClick = hasToggleSelection,
            content = composableCollapser,
            onLoginClick = onLoginClick,
            gridConfig = gridConfig
        )
    }
}
