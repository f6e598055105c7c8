package preview

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.login2.LoginManager
import app.maker.ui.MakerAppContent
import app.maker.ui.invoke

/**
 * The editor's preview of a news item opened from a preview deep link: the draft of newsId under
 * hash, with login and sign-up through the current login type.
 */
@Composable
fun PreviewNewsScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    newsId: String,
    hash: String,
    loginManager: LoginManager,
    navController: NavHostController,
) {
    MakerAppContent(telemetry, snackbarHostState, newsId, hash, loginManager, navController)()
}
