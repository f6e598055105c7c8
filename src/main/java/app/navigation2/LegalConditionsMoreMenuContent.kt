package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import consent.PrivacyPolicyScreenDruid

/**
 * Legal conditions reached from the more menu. No route arguments are read.
 */
class LegalConditionsMoreMenuContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
    private val presenter: LoginManager,
) : (
    @JvmSuppressWildcards AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit
) {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Unlike LegalConditionsDruidContent, isFromLoginScreen is set here and the button always
        // leads to login through SignOutAction.
        PrivacyPolicyScreenDruid(
            snackbarHostState = snackbarState,
            isFromLoginScreen = true,
            navController = navController,
            viewModel = viewModel,
            onButtonPressed = SignOutAction(presenter, navController),
        )
    }
}
