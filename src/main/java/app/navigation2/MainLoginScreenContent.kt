/*
 * Shows the Druid login screen for a navigation entry. Two boolean route arguments choose the
 * alternate URL and delete-account mode, and success sends the user to the More tab.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login.druid.LoginScreenDruid
import app.login2.LoginManager

/** The Druid login opened from the app (profile, delete account, register). */
class MainLoginScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
    private val presenter: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null bundle or a missing key both give false, so a plain route opens the ordinary
        // login.
        val isPostDelAccount = entry.arguments?.getBoolean("isDeleteAccount") ?: false
        val isPostRegister = entry.arguments?.getBoolean("isRegisterClick") ?: false
        // Each close tap builds a fresh NavPopBackOnClick. Edit profile is hidden whenever the
        // manager reports recaptcha enabled, and no dismiss handler is set.
        LoginScreenDruid(
            snackbarHostState = snackbarState,
            useAltUrl = isPostRegister,
            telemetry = viewModel,
            navController = navController,
            onClose = { NavPopBackOnClick(navController).invoke() },
            onCallback = ControllerAction(navController),
            onDismiss = null,
            onSuccess = NavigateToMoreNotInclusiveAction(navController),
            hideEditProfile = presenter.isRecaptchaEnabled,
            isDeleteAccount = isPostDelAccount,
        )
    }
}
