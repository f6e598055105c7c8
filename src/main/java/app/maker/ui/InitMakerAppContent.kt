package app.maker.ui

import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.config.Config
import app.login2.LoginManager
import app.navigation2.MakerAppContent
import deeplink.DeepLink
import kotlinx.coroutines.flow.MutableStateFlow
import push.notifications.NotificationIntentFactory

class InitMakerAppContent(
    private val router: AnalyticsTracker,
    private val authState: NotificationIntentFactory,
    private val snackbarState: SnackbarHostState,
    private val themeConfig: Config,
    private val navController: NavHostController,
    private val deepLinks: DeepLink,
    private val startupState: LoginManager,
    private val onReady: () -> Unit,
    private val savedState: Bundle,
    private val loggedIn: MutableStateFlow<Boolean>
) {
    @Composable
    operator fun invoke() {
        MakerAppContent(
            router,
            authState,
            snackbarState,
            themeConfig,
            navController,
            deepLinks,
            startupState,
            onReady,
            savedState,
            loggedIn,
        )
    }
}
