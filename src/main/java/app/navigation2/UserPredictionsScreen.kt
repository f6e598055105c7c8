package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import predictions.UserPredictionsScreen

class UserPredictionsDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val repository: AnalyticsTracker,
    private val screenState: LoginManager,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val isLoggedIn: Boolean
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Five back-style actions are rebuilt on each call and map one-to-one to screen callbacks.
     */
    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        //screen actions
        val backAction1 = PredictionNavigation(navController)
        // onBack and onRetry are not called directly; both pass through actions checked against
        // isLoggedIn.
        val backAction2 = FlagNavigateAction(isLoggedIn, screenState, navController, onBack)
        val backAction3 = FlagNavigateTrueAction(isLoggedIn, screenState, navController, onRetry)
        val backAction4 = BackPressAction(navController)
        // returnToHome navigates to user predictions rather than popping the back stack.
        val backAction5 = CloseScreenAction(navController)

        //show
        UserPredictionsScreen(
            repository = repository,
            snackbarHostState = snackbarHostState,
            onBack = backAction1,
            flagForFalseAction = backAction2,
            flagForTrueAction = backAction3,
            onPreviousBack = backAction4,
            returnToHome = backAction5
        )
    }
}
