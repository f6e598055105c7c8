/*
 * Route content for the DranoLin web view. The navigation host invokes it with the animated scope
 * and the back-stack entry. It renders DranoLinWebViewScreen with the shared snackbar host, the
 * analytics tracker and the controller. Each back press builds a new PopBackStackAltTwo, which
 * pops one entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.dranolin.webview.DranoLinWebViewScreen

/** A DranoLin portal page ("dranoLinWebView/{destinationUrl}"): register, forgotten password, profile. */
internal class DranoLinWebViewContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val uiState: AnalyticsTracker,
) {
    /**
     * Stored as the NavController supertype, which is the type DranoLinWebViewScreen and the back
     * action receive.
     */
    val navController: NavController = navController

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DranoLinWebViewScreen(
            telemetry = uiState,
            snackbarHostState = snackbarHostState,
            navController = navController,
            onBack = { PopBackStackAltTwo(navController).invoke() },
        )
    }
}
