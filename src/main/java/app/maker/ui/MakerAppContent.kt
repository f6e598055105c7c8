/*
 * Bundles what the content screen needs and renders it through PreviewNewsDetailScreen. startRoute
 * is passed as the news id and loginRoute as the hash, while the error-or-empty callback does
 * nothing. Login and register both open the login type's login screen; register adds the null and
 * true arguments that getSignUpUrl also passes.
 */
package app.maker.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.news.preview.PreviewNewsDetailScreen

class MakerAppContent(
    val analyticsTracker: AnalyticsTracker,
    val snackbarHostState: SnackbarHostState,
    val startRoute: String,
    val loginRoute: String,
    val loginManager: LoginManager,
    val navController: NavHostController,
)

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
operator fun MakerAppContent.invoke() {
    PreviewNewsDetailScreen(
        telemetry = analyticsTracker,
        snackbarHostState = snackbarHostState,
        newsId = startRoute,
        hash = loginRoute,
        isErrorOrEmptyModule = {
        },
        onLoginClick = {
            loginManager.getLoginType().showLoginScreen(navController)
        },
        onRegisterClick = {
            loginManager.getLoginType().showLoginScreen(navController, null, true)
        }
    )
}
