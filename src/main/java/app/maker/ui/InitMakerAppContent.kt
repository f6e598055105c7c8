/*
 * Gathers everything the initial navigation needs: analytics, notification intents, snackbar
 * state, config, the nav controller, an optional deep link, the login manager, a service-start
 * callback, saved instance state and a login flag. It is built once with these values and later
 * called inside composition, where it forwards each of them unchanged to CreateInitNavigation.
 */
package app.maker.ui

import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.config.Config
import app.login2.LoginManager
import app.navigation2.CreateInitNavigation
import deeplink.DeepLink
import kotlinx.coroutines.flow.MutableStateFlow
import push.notifications.NotificationIntentFactory

class InitMakerAppContent(
    private val telemetry: AnalyticsTracker,
    private val marketingCloud: NotificationIntentFactory,
    private val snackbarHostState: SnackbarHostState,
    private val maker: Config,
    private val navController: NavHostController,
    private val deepLink: DeepLink?,
    private val loginManager: LoginManager,
    private val startService: () -> Unit,
    private val savedState: Bundle?,
    private val loggedIn: MutableStateFlow<Boolean>
) {
    /**
     * As a composable operator invoke, the instance can be called like a function from another
     * composable; deepLink and savedState may be null and are passed on as they are.
     */
    @Composable
    operator fun invoke() {
        CreateInitNavigation(
            telemetry,
            marketingCloud,
            snackbarHostState,
            maker,
            navController,
            deepLink,
            loginManager,
            startService,
            savedState,
            loggedIn,
        )
    }
}

