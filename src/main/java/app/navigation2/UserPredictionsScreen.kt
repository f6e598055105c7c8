/*
 * Route entry for the user predictions page: it builds five callbacks from the controller, login
 * manager and constructor values and hands them to predictions.UserPredictionsScreen with the
 * tracker and snackbar host.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager

class UserPredictionsScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val repository: AnalyticsTracker,
    private val screenState: LoginManager,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val isLoggedIn: Boolean
) {

    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        //screen actions
        val backAction1 = PredictionNavigation(navController)
        // Login and register both take isLoggedIn and screenState and differ in class and
        // fallback: onBack for login, onRetry for register.
        val backAction2 = FlagNavigateAction(isLoggedIn, screenState, navController, onBack)
        val backAction3 = FlagNavigateTrueAction(isLoggedIn, screenState, navController, onRetry)
        val backAction4 = BackPressAction(navController)
        // The arrow callback, CloseScreenAction, sends the controller to the user-predictions
        // destination, while the back press uses BackPressAction.
        val backAction5 = CloseScreenAction(navController)

        //show
        predictions.UserPredictionsScreen(
            telemetry = repository,
            snackbarHostState = snackbarHostState,
            onLegalBasesClick = backAction1,
            onLoginClick = backAction2,
            onRegisterClick = backAction3,
            onBackPress = backAction4,
            onArrowClick = backAction5
        )
    }
}
