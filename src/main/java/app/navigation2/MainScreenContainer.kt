/*
 * Root composable of the main screen. It creates the nav controller, snackbar host and the drawer,
 * search and selected-tab state, then renders MainScreenScaffoldContent inside nav bar colors
 * taken from LocalColorsOverrides. That state lives in remembered MutableState holders shared by
 * reference with the scaffold and its content. Writes from either side therefore trigger
 * recomposition and survive it, but the state resets if this composable leaves the composition.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsTracker
import app.config.Config
import deeplink.DeepLink
import app.login2.LoginManager
import push.notifications.NotificationIntentFactory
import app.theme.navbar.MakerNavBarColors
import ui.theme.LocalColorsOverrides

internal class MainScreenContainer(
    private val config: Config,
    private val loginManager: LoginManager,
    private val navbarState: DeepLink?,
    private val bundle: Bundle?,
    private val telemetry: AnalyticsTracker,
    private val notificationIntentFactory: NotificationIntentFactory,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val navController: NavHostController = rememberNavController()
        val snackbarHostState = remember { SnackbarHostState() }
        // Both flags start false, and these same holder objects are passed down unchanged to the
        // scaffold and to MainScreenContent.
        val isDrawerOpen = remember { mutableStateOf(false) }
        val isSearchOpen = remember { mutableStateOf(false) }
        // The first tab is the shared default content. Writing to this state changes the tab that
        // MainScreenScaffoldContent renders.
        val selectedTab = remember { mutableStateOf<@Composable () -> Unit>(ComposableSingletons.lambda2) }
        val colorsOverrides = LocalColorsOverrides.current
        MakerNavBarColors.ProvideNavBarColors(colorsOverrides) {
            // Named arguments here keep isSearchOpen and isDrawerOpen from being swapped despite
            // their differing order.
            MainScreenScaffoldContent(
                selectedTab = selectedTab,
                navController = navController,
                snackbarHostState = snackbarHostState,
                config = config,
                loginManager = loginManager,
                isSearchOpen = isSearchOpen,
                isDrawerOpen = isDrawerOpen,
                navbarState = navbarState,
                bundle = bundle,
                telemetry = telemetry,
                notificationIntentFactory = notificationIntentFactory,
                onBack = onBack
            )()
        }
    }
}
