/*
 * Entry composable for the my-predictions screen: it sends one telemetry screen event when it
 * first enters composition, then hands the snackbar host and all navigation callbacks to the
 * drawer that lays out the tabs and pages.
 */
package predictions

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import config.TelemetryScreen

@Composable
fun UserPredictionsScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    onLegalBasesClick: (String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onBackPress: () -> Unit,
    onArrowClick: () -> Unit
) {
    // Because it is keyed on Unit, the event is not re-sent on recomposition, only when the screen
    // re-enters composition.
    LaunchedEffect(Unit) {
        val routeResolver = ScreenRouteMapper(TelemetryScreen.MY_PREDICTIONS)
        val route = routeResolver.routeWith("", "")
        telemetry.trackEvent(route, null)
    }
    UserPredictionsDrawer(
        snackbarHostState = snackbarHostState,
        onLegalBasesClick = onLegalBasesClick,
        onBack = onBackPress,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
        onArrowClick = onArrowClick
    )
}
