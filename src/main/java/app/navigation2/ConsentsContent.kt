package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import app.profile.consents.ConsentsProfileScreenDsp

/**
 * The DSP consents opened from the profile ("consentsProfile/{isFirstApp}/{adIdChangedEnabled}"):
 * a first-app visit shows them in a bottom sheet; saving goes to the first page or back to edit
 * profile as the screen says.
 */
class ConsentsContent(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val onSuccess: () -> Unit,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val isFirstApp = entry.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = entry.arguments?.getBoolean("adIdChangedEnabled") ?: false
        LaunchedEffect(Unit) {
            TrackConsentsEventJob(telemetry).run()
        }
        ConsentsProfileScreenDsp(
            snackbarHostState = snackbarHostState,
            isModalBottomSheetEnabled = isFirstApp,
            isOption = adIdChangedEnabled,
            onBack = ConsentsBackAction(navController),
            onClickToHome = { leaveProfileConsents(navController, isFirstApp) },
            onClickToEditProfile = { afterProfileConsentsSaved(navController, loginManager, onSuccess) },
        )
    }
}

/**
 * Leaving the consents from the profile (DSP and Druid): a first-app visit goes on to the first
 * page; otherwise back to the More menu.
 */
internal fun leaveProfileConsents(navController: NavController, isFirstApp: Boolean) {
    if (!isFirstApp) navController.navigate("more") { popUpTo("more") { inclusive = true } }
    else AppNavigation.navigateToMain(navController)
}

/**
 * After the consents from the profile are saved, with the login enabled: the login screen while its
 * products load, else onSuccess.
 */
internal fun afterProfileConsentsSaved(navController: NavController, loginManager: LoginManager, onSuccess: () -> Unit) {
    if (loginManager.isLoggedIn) {
        if (loginManager.isLoadingProducts) loginManager.loginType.showLoginScreen(navController, true)
        else onSuccess()
    }
}
