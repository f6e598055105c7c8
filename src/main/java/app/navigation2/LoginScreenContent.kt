package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.login.druid.LoginScreenDruid

/**
 * Content for the login route. It always opens in sign-in mode (isRegister false) with recaptcha
 * off, whatever the manager reports.
 */
internal class LoginScreenContent(
    private val snackbarHostState: SnackbarHostState,
    private val telemetry: AnalyticsTracker,
    private val navController: NavHostController,
    private val isLoginEnabled: Boolean,
    private val loginManager: LoginManager,
    private val isLoading: Boolean,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // showCloseIcon uses isLoginEnabled, the same flag passed to ExitWithContextAction, so the
        // icon and the exit behaviour follow one value.
        LoginScreenDruid(
            activity = null,
            snackbarHostState = snackbarHostState,
            isRegister = false,
            telemetry = telemetry,
            navBackStackEntry = navController,
            onAuth = RouteAfterCheckAction(loginManager, navController),
            onExit = ExitWithContextAction(isLoginEnabled, isLoading, context, navController),
            onPrivacyPolicy = null,
            goBack = PopBackOrHomeAction(loginManager, navController),
            showCloseIcon = isLoginEnabled,
            isRecaptchaEnabled = false
        )
    }
}
