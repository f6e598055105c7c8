package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login.druid.LoginScreenDruid
import app.login2.LoginManager

class MainLoginScreenContent(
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
        // Both flags default to false when the entry has no arguments, and getBoolean also yields
        // false for a missing key.
        val isPostDelAccount = backStackEntry.arguments?.getBoolean("isDeleteAccount") ?: false
        val isPostRegister = backStackEntry.arguments?.getBoolean("isRegisterClick") ?: false
        // Taken from the presenter on each composition, not from the route.
        val isRecaptchaEnabled = presenter.isRecaptchaEnabled
        // Arguments are positional, so their order must match LoginScreenDruid's parameter list
        // exactly.
        LoginScreenDruid(
            null,
            snackbarState,
            isPostRegister,
            viewModel,
            navController,
            NavPopBackOnClick(navController),
            ControllerAction(navController),
            null,
            NavigateToMoreAction2(navController),
            isRecaptchaEnabled,
            isPostDelAccount,
        )
    }
}
