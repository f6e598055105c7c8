package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.config.Config
import app.login2.LoginManager
import app.navigation5.Destination

/**
 * CreateMainNavigation's routes whose screens are in other parts' files that the build still leaves
 * out (pages of modules, match, hub, rugby, season tickets, comparator). The lines stand as
 * they stood in the graph; this file stays listed in outside-build.txt until those screens build, then
 * CreateMainNavigation calls waitingMainRoutes(...) inside its NavHost.
 */
internal fun NavGraphBuilder.waitingMainRoutes(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    config: Config,
    loginManager: LoginManager,
    startService: () -> Unit,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit,
) {
        val configurations = config.moreScreenConfig
        composable(Destination.ComparatorPageDestination.instance.route + "/?comparatorType={comparatorType}/?pageId={pageId}/isFromNavBar={isFromNavBar}/?team1Id={team1Id}/?team2Id={team2Id}/?player1Id={player1Id}/?player2Id={player2Id}/?competitionId={competitionId}", Destination.ComparatorPageDestination.instance.arguments, content = { ComparatorPageScreen(telemetry, navController, snackbarHostState,loginManager, startService, gamStickyAdContent, configurations.showLogin, tryGetLoginUrl, tryGetSignUpUrl)(this, it) })
}
