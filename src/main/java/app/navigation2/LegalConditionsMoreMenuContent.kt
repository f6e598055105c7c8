/*
 * Shows the Druid privacy policy screen with a back button. Confirming opens login through the
 * manager's current login type via SignOutAction.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login2.LoginManager
import consent.PrivacyPolicyScreenDruid

/** The Druid privacy policy opened from the More menu, with a back button. */
class LegalConditionsMoreMenuContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
    private val presenter: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the first-run variant, this one needs no context or acceptance flag. Confirm goes
        // through SignOutAction, which resolves the login type only when tapped.
        PrivacyPolicyScreenDruid(
            snackbarHostState = snackbarState,
            showBackButton = true,
            navController = navController,
            telemetry = viewModel,
            onClickConfirm = SignOutAction(presenter, navController),
        )
    }
}
