/*
 * Builds the app's single navigation graph: one NavHost, started at route "loading", that maps
 * each route template to a screen. Most templates are a Destination object's base route plus a
 * placeholder suffix, paired with that destination's declared argument list. Every screen comes
 * from a factory that takes shared dependencies (telemetry, snackbar host, nav controller, login
 * manager, callbacks) and is then invoked with the composable's animated scope and back stack
 * entry. Part of the graph is fixed. The rest is chosen while building from the NavRoute values
 * that the login manager's login type returns, so which login, legal, consents and profile screens
 * exist depends on that type.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.config.Config
import app.login2.LoginManager
import app.login2.NavRoute
import app.navigation5.Destination
import push.notifications.NotificationIntentFactory

/**
 * The three callbacks and gamStickyAdContent are only handed on to screens; nothing in this
 * function calls them. navController must be the same controller the screens navigate with, since
 * their routes are resolved against the graph built here.
 */
@Composable
fun CreateMainNavigation(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    config: Config,
    marketingCloud: NotificationIntentFactory,
    loginManager: LoginManager,
    startService: () -> Unit,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit,
) {
    // No composable call in this body uses the route "loading", so a helper such as
    // addLoadingScreen has to register it, or the host has no first screen to show.
    NavHost(navController = navController, startDestination = "loading") {
        // No argument list is passed, so pageId and tabBar are read from the route without
        // declared types or defaults; callers append a page id and then the tabBar value after the
        // question mark.
        composable(route = Destination.GenericDestination.instance.route + "/{pageId}?{tabBar}",content = { GenericTabContent(telemetry, navController, snackbarHostState,loginManager,startService,gamStickyAdContent,tryGetLoginUrl,tryGetSignUpUrl)(this, it) })

        // This and the other add helpers receive the same builder, so their routes share one
        // namespace with the routes declared inline.
        addLoadingScreen(navController,this,telemetry)

        composable(route = "more", content = { MoreTabScreen(snackbarHostState,navController,telemetry,loginManager,tryGetLoginUrl)(this, it) })
        // Callers must build a route of exactly this shape, for example the news base route
        // followed by /?newsId=42/?variant=x, so that newsId and variant are extracted and typed
        // by NewsDestination's argument list.
        composable(Destination.NewsDestination.instance.route + "/?newsId={newsId}/?variant={variant}", Destination.NewsDestination.instance.arguments, content = { NewsDetailDestination(snackbarHostState,navController,telemetry,loginManager,tryGetLoginUrl,tryGetSignUpUrl)(this, it) })
        composable(Destination.GalleryDetailDestination.instance.route + "/?galleryId={galleryId}", Destination.GalleryDetailDestination.instance.arguments, content = { GalleryDetailDestination(snackbarHostState,navController,telemetry, loginManager, tryGetLoginUrl, tryGetSignUpUrl)(this, it) })
        composable(Destination.VideoDestination.instance.route + "/?videoId={videoId}", Destination.VideoDestination.instance.arguments, content = { VideoDetailContent(snackbarHostState,navController,telemetry,loginManager,tryGetLoginUrl,tryGetSignUpUrl)(this, it) })
        // All four values are path segments, so a route that leaves out any of playerId,
        // isListPlayers, source or variant does not match this destination.
        composable(Destination.PlayerDetailDestination.instance.route + "/{playerId}/{isListPlayers}/{source}/{variant}", Destination.PlayerDetailDestination.instance.arguments, content = { PlayerDetailScreen(navController,telemetry)(this, it) })

        // addWebViewScreen is the only helper here that also receives config.
        addWebViewScreen(this, telemetry, navController, config)

        composable(Destination.RalriVelDestination.instance.route + "/?{action}", Destination.RalriVelDestination.instance.arguments, content = { RalriVelScreen(snackbarHostState,navController,telemetry)(this, it) })

        // moreScreenConfig is read once while the graph is built; its showLogin flag is read
        // inside each content lambda below, whenever that screen composes.
        val configurations = config.moreScreenConfig
        // The six placeholders are typed by LayoutDestination's argument list, which also decides
        // which of them a caller may leave out.
        composable(Destination.LayoutDestination.instance.route + "/?layoutType={layoutType}/?itemId={itemId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}", Destination.LayoutDestination.instance.arguments, content = { GenericLayoutScreen(telemetry, navController, snackbarHostState,loginManager, startService, configurations.showLogin, tryGetLoginUrl,tryGetSignUpUrl)(this, it) })
        composable(Destination.CalroLioDestination.instance.route + "/?layoutType={layoutType}/?itemId={itemId}", Destination.CalroLioDestination.instance.arguments, content = { CalroLioScreen(snackbarHostState,navController,telemetry, loginManager, startService, tryGetLoginUrl,configurations.showLogin)(this, it) })
        composable(Destination.PeltaRelLayoutDestination.instance.route + "/?layoutType={layoutType}/?itemId={itemId}/isFromNavBar={isFromNavBar}", Destination.PeltaRelLayoutDestination.instance.arguments, content = { PeltaRelLayoutContent(snackbarHostState,navController,telemetry, loginManager, startService, tryGetLoginUrl,configurations.showLogin)(this, it) })
        // Only this screen and the generic tab screen receive gamStickyAdContent.
        composable(Destination.ComparatorPageDestination.instance.route + "/?comparatorType={comparatorType}/?pageId={pageId}/isFromNavBar={isFromNavBar}/?team1Id={team1Id}/?team2Id={team2Id}/?player1Id={player1Id}/?player2Id={player2Id}/?competitionId={competitionId}", Destination.ComparatorPageDestination.instance.arguments, content = { ComparatorPageScreen(telemetry, navController, snackbarHostState,loginManager, startService, gamStickyAdContent, configurations.showLogin, tryGetLoginUrl, tryGetSignUpUrl)(this, it) })

        // Plain literal routes such as search, notifications and favourites carry no arguments, so
        // callers navigate to them by the bare string.
        composable(route = "search", content = { SearchScreenContent(navController, telemetry)(this, it) })
        // Only the notifications screen receives the NotificationIntentFactory.
        composable(route = "notifications", content = { NotificationsMoreContent(marketingCloud,telemetry,snackbarHostState,navController)(this, it) })
        addTeamScreen(navController, this, telemetry)
        composable(route ="favourites", content = { AddFavouriteScreenContent(navController, telemetry)(this, it) })
        composable(route = "onBoarding", content = { OnBoardingMoreContent(navController)(this, it) })
        composable(route = "favouriteTeam", content = { FavouriteTeamScreen(snackbarHostState,navController)(this, it) })
        composable(route = "favouritePlayer", content = { FavouritePlayerContent(snackbarHostState,navController)(this, it) })

        //Interests navigation
        composable(route = "interests", content = { InterestRouteContent(snackbarHostState, navController)(this, it) })
        addTeamScreen(navController, this, telemetry)

        composable(Destination.TeamDetailSingleDestination.instance.route + "/?source={source}/?teamId={teamId}/?competitionId={competitionId}",Destination.TeamDetailSingleDestination.instance.arguments,content = { TeamDetailContent(navController, telemetry)(this, it) })
        composable(Destination.LegalBasesDestination.instance.route + "/{predictionId}",Destination.LegalBasesDestination.instance.arguments,content = { LegalBasesContent(navController)(this, it) })
        // The edit route needs both idRalriVel and documentNumber as path segments, while the
        // tickets route below keys on idRalriVel alone.
        composable(Destination.EditPersonalDataRalriVelDestination.instance.route + "/{idRalriVel}/{documentNumber}",Destination.EditPersonalDataRalriVelDestination.instance.arguments,content = { EditPersonalDataScreen(snackbarHostState,navController,telemetry)(this, it) })
        composable(Destination.MyTicketsDestination.instance.route + "/{idRalriVel}",Destination.MyTicketsDestination.instance.arguments,content = { RalriVelTicketsContent(snackbarHostState,navController,telemetry)(this, it) })
        // Passing emptyList() declares no typed arguments, the same as leaving the list out.
        composable("userPredictions",emptyList(),content = { UserPredictionsScreen(snackbarHostState,navController,telemetry,loginManager,tryGetLoginUrl,tryGetSignUpUrl,configurations.showLogin)(this, it) })
        //Account actions
        composable("account",emptyList(),content = { DeleteProfileContent(snackbarHostState,navController,loginManager)(this, it) })
        // Both ralriVelId and ticketId are required path segments.
        composable(Destination.TicketDetailDestination.instance.route + "/{ralriVelId}/{ticketId}",Destination.TicketDetailDestination.instance.arguments,content = { TicketDetailScreen(snackbarHostState,navController,telemetry)(this, it) })
        // Only the cases whose NavRoute values the login type returns add destinations. A route
        // from a case missing from that list is absent from the graph, and navigating to it makes
        // the navigation library throw.
        for (navRoute in loginManager.getLoginType().getLanguages()) {
            // Cases do not map one-to-one to routes: several profile cases share addProfileScreen,
            // and some pairs of cases register the same route string with different content.
            when (navRoute) {
                NavRoute.LOGINDRUID -> {
                    composable(Destination.LoginDruidDestination.instance.route + "/isDeleteAccount={isDeleteAccount}/isRegisterClick={isRegisterClick}",Destination.LoginDruidDestination.instance.arguments,
                        content = { MainLoginScreenContent(snackbarHostState, navController, telemetry, loginManager)(this, it) }
                    )
                }
                NavRoute.LOGINDSP -> {
                    composable(Destination.LoginDspDestination.instance.route + "/isDeleteAccount={isDeleteAccount}/isRegisterClick={isRegisterClick}",Destination.LoginDspDestination.instance.arguments,
                        content = { MainLoginScreenDspContent(snackbarHostState,navController,telemetry)(this, it) }
                    )
                }
                // LEGALCONDITIONSDRUID and LEGALCONDITIONSDSP both register privacyPolicy. If both
                // come back from the login type, the graph keeps only the later registration.
                NavRoute.LEGALCONDITIONSDRUID -> {
                    // Legal conditions
                    composable(route = "privacyPolicy", content = { LegalConditionsMoreMenuContent(snackbarHostState,navController,telemetry,loginManager)(this, it) }
                    )
                }
                NavRoute.LEGALCONDITIONSDSP -> {
                    // Legal conditions
                    composable(route = "privacyPolicy", content = { LegalConditionsMoreMenuDspContent(snackbarHostState,navController,telemetry,loginManager)(this, it) }
                    )
                }
                // WELNELIO uses the same pattern and arguments with a different screen. The
                // login type's routes decide which content handles a consents navigation.
                NavRoute.CONSENTSDSP -> {composable(
                    Destination.ConsentsProfileDestination.instance.route + "/{isFirstApp}/{adIdChangedEnabled}",
                    Destination.ConsentsProfileDestination.instance.arguments,
                    content = { ConsentsContent(
                        snackbarHostState,
                        navController,
                        telemetry,
                        loginManager,
                        tryGetLoginUrl
                    )(this, it) }
                )}
                NavRoute.WELNELIO ->{
                    composable(
                        Destination.ConsentsProfileDestination.instance.route + "/{isFirstApp}/{adIdChangedEnabled}",
                        Destination.ConsentsProfileDestination.instance.arguments,
                        content = { WelneLioDestination(
                            snackbarHostState, navController, telemetry, loginManager,
                            tryGetLoginUrl
                        )(this, it) }
                    )
                }
                // These two cases are the only ones that also add editProfile. If more than one
                // profile case is in the list, addProfileScreen runs more than once on this
                // builder.
                NavRoute.PROFILEDSP, NavRoute.PROFILEUNIDY -> {
                    addProfileScreen(
                        this, telemetry, snackbarHostState,
                        navController, loginManager, tryGetLoginUrl
                    )
                    composable(
                        route = "editProfile", content = { EditProfileDestination(
                            snackbarHostState,
                            navController,
                            telemetry
                        )(this, it) }
                    )
                }
                // The Druid profile case adds only the shared profile screen, with no edit route.
                NavRoute.PROFILEDRUID-> {
                    addProfileScreen(
                        this, telemetry, snackbarHostState,
                        navController, loginManager, tryGetLoginUrl
                    )
                }
                // Unidy keeps its own profile route, keyed by an actionType segment, next to its
                // login screen rather than going through addProfileScreen.
                NavRoute.LOGINUNIDY-> {
                    composable(
                        Destination.LoginUnidyDestination.instance.route + "/isRegisterClick={isRegisterClick}",
                        Destination.LoginUnidyDestination.instance.arguments,
                        content = { LoginScreenUnidyContent(snackbarHostState, navController, telemetry)(this, it) })
                    composable(Destination.ProfileUnidyDestination.instance.route + "/{actionType}",Destination.ProfileUnidyDestination.instance.arguments,content = { ProfileScreenContent(snackbarHostState,navController,telemetry)(this, it) })
                }
                // Unlike the Druid and Dsp login routes, the Ueno and Unidy login routes take only
                // isRegisterClick, not isDeleteAccount.
                NavRoute.LOGINUENO -> {
                    composable(route = Destination.LoginUenoDestination.instance.route + "/isRegisterClick={isRegisterClick}", arguments = Destination.LoginUenoDestination.instance.arguments,content = { LoginScreenUenoContent(snackbarHostState, navController, telemetry, loginManager)(this, it) }, )

                }
                // signInDranoLin is a bare route with no arguments.
                NavRoute.LOGINALLIANCE -> {
                    composable(route = "signInDranoLin", emptyList(), content = { SignInDranoLinContent(snackbarHostState, navController, telemetry)(this, it) })

                }
                // destinationUrl fills a single path segment, so a URL passed here has to be
                // encoded so that its slashes do not split it into more segments.
                NavRoute.PROFILEALLIANCE -> {
                    composable(
                        route = Destination.DranoLinWebViewDestination.instance.route + "/{destinationUrl}",
                        arguments = Destination.DranoLinWebViewDestination.instance.arguments,content = { DranoLinWebViewContent(snackbarHostState, navController, telemetry)(this, it) })
                    addProfileScreen(
                        this, telemetry, snackbarHostState,
                        navController, loginManager, tryGetLoginUrl
                    )
                }

                NavRoute.PROFILEUENO -> {
                    addProfileScreen(
                        this, telemetry, snackbarHostState,
                        navController, loginManager, tryGetLoginUrl
                    )
                }
                // Ueno account actions sit under their own route keyed by accountActionType, apart
                // from the fixed account route above that shows DeleteProfileContent.
                NavRoute.PROFILEACTIONSUENO ->{
                    composable(
                        Destination.AccountActionsUenoDestination.instance.route + "/{accountActionType}",
                        Destination.AccountActionsUenoDestination.instance.arguments,
                        content = { AccountActionContent(snackbarHostState,navController,telemetry,loginManager)(this, it) }
                    )
                }
                else -> {

                }
            }
        }
        // radioMock is registered outside the login loop, so it is in the graph whatever the login
        // type. Besides the tab and layout-style screens, it is the only one given startService.
        composable("radioMock",emptyList(),content = { RadioMockScreen(snackbarHostState,startService,navController)(this, it) })

        //Rugby modules
        composable(route = Destination.RugbyPeltaVioLayoutDestination.instance.route + "/?layoutType={layoutType}/?itemId={itemId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}", arguments = Destination.RugbyPeltaVioLayoutDestination.instance.arguments,
            content = { RugbyPeltaVioScreen(telemetry, navController, snackbarHostState,loginManager, startService, configurations.showLogin, tryGetLoginUrl,tryGetSignUpUrl)(this, it) })
        // RugbyPlayerListContent is called with no arguments, so this screen gets neither the nav
        // controller, telemetry nor the back stack entry from here.
        composable(route = "rugbyPlayerList", emptyList(),
            content = { RugbyPlayerListContent() })
        // These rugby helpers receive only the builder, so whatever their screens need does not
        // come from this function's parameters.
        addRugbyPlayerModule(this)
        addRugbyTop10Screen(this)
        addRugbyPlayerDetailScreen(this)

    }
}
