/*
 * Bridges the main-screen state into MainAppScaffold. It reads the selected tab's composable and
 * hands it to the scaffold as sticky ad content, then fills the scaffold body with
 * MainScreenContent built from the same state holders. Reading selectedTab.value during
 * composition subscribes this composable, so assigning a new tab lambda recomposes the scaffold
 * with the new content.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.config.Config
import deeplink.DeepLink
import app.login2.LoginManager
import app.maker.ui.MainAppScaffold
import push.notifications.NotificationIntentFactory

internal class MainScreenScaffoldContent(
    private val selectedTab: MutableState<@Composable () -> Unit>,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val config: Config,
    private val loginManager: LoginManager,
    private val isDrawerOpen: MutableState<Boolean>,
    private val isSearchOpen: MutableState<Boolean>,
    private val navbarState: DeepLink?,
    private val bundle: Bundle?,
    private val telemetry: AnalyticsTracker,
    private val notificationIntentFactory: NotificationIntentFactory,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val selectedBottomRoute: @Composable () -> Unit = selectedTab.value
        // The drawer flag fills the tryGetLoginUrl slot and the search flag fills tryGetSignUpUrl,
        // so the scaffold receives the same MutableState objects as MainScreenContent.
        MainAppScaffold(
            navController = navController,
            snackbarHostState = snackbarHostState,
            config = config,
            loginManager = loginManager,
            tryGetLoginUrl = isDrawerOpen,
            tryGetSignUpUrl = isSearchOpen,
            deepLink = navbarState,
            bundle = bundle,
            telemetry = telemetry,
            gamStickyAdContent = selectedBottomRoute,
        ) {
            // Arguments are positional, and isDrawerOpen and isSearchOpen share a type, so
            // reordering them here would swap the flags without a compile error.
            MainScreenContent(
                telemetry,
                snackbarHostState,
                navController,
                config,
                notificationIntentFactory,
                loginManager,
                onBack,
                isDrawerOpen,
                isSearchOpen,
                selectedTab
            )()
        }
    }
}
