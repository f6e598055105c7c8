package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import welnelio.ConsentsProfileScreenDruid

/** The Druid consents opened from the profile (same route and arguments as ConsentsContent). */
class WelneLioDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
    private val onSuccess: () -> Unit,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val isFirstApp = entry.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = entry.arguments?.getBoolean("adIdChangedEnabled") ?: false
        LaunchedEffect(Unit) {
            TrackConsentsEventJob(viewModel).run()
        }
        ConsentsProfileScreenDruid(
            snackbarHostState = snackbarHostState,
            isFullScreen = isFirstApp,
            isDismissible = adIdChangedEnabled,
            onBack = NavigateBackAction4(navController),
            // A first-app visit goes on to the first page; otherwise back to the More menu.
            onClickToHome = {
                if (!isFirstApp) navController.navigate("more") { popUpTo("more") { inclusive = true } }
                else AppNavigation.navigateToMain(navController)
            },
            // With the login enabled: the login screen while its products load, else onSuccess.
            onClickToEditProfile = {
                if (accountHolder.isLoggedIn) {
                    if (accountHolder.isLoadingProducts) accountHolder.loginType.showLoginScreen(navController, true)
                    else onSuccess()
                }
            },
        )
    }
}
