package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import welnelio.ConsentsProfileScreen

/**
 * Destination for the consents profile screen; it wires back, skip and submit callbacks to
 * navigation.
 */
class WelneLioDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
    private val onSuccess: () -> Unit,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Missing arguments default to false, so the header stays hidden unless the route sets
        // isFirstApp.
        val isFirstApp = it.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = it.arguments?.getBoolean("adIdChangedEnabled") ?: false

        // Keyed on Unit, so tracking fires once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            TrackConsentsEventJob(viewModel).invoke()
        }

        ConsentsProfileScreen(
            snackbarHostState = snackbarHostState,
            showHeader = isFirstApp,
            adIdChangedEnabled = adIdChangedEnabled,
            clickOnBack =NavigateBackAction4(navController),
            clickOnSkip = NavigateToMoreIfNotLoggedIn(isFirstApp, navController),
            onSubmitSuccess = SubmitOrFallbackAlt(accountHolder, navController, onSuccess),
        )
    }
}
