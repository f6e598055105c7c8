/*
 * Route entry for the RugbyPeltaVio layout: it wraps the controller and login manager into a back
 * action and two flag-driven login and register actions, then hands everything to
 * RugbyPeltaVioLayoutScreen. isMember is the flag given to both flag actions, and onBack is passed
 * on as startService rather than as the back handler.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import rugby.peltavio.layout.RugbyPeltaVioLayoutScreen

/**
 * Constructor values are captured once, so a changed isMember reaches the actions only when a new
 * instance of this class is composed.
 */
class RugbyPeltaVioScreen(
    private val dataProvider: AnalyticsTracker,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val screenState: LoginManager,
    private val onBack: () -> Unit,
    private val isMember: Boolean,
    private val onActionA: () -> Unit,
    private val onActionB: () -> Unit
) {

    /**
     * All actions are rebuilt on every call and none are remembered, so each recomposition hands
     * new instances to RugbyPeltaVioLayoutScreen.
     */
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        //init
        val popBackStackAction = RugbyPeltaVioBackAction(navController = navController)
        // Both flag actions share isMember, screenState and navController and differ only in class
        // and fallback; the layout's back button uses RugbyPeltaVioBackAction, not onBack.
        val navigateFalseAction = FlagNavigateFalseAction(
            flag = isMember,
            screenState = screenState,
            navController = navController,
            fallbackAction = onActionA
        )
        // onActionB feeds onRegisterClick, while onActionA goes to onLoginClick; swapping them
        // swaps which callback each path fires.
        val navigateTrueAction = FlagNavigateWithTrueAction(
            flag = isMember,
            screenState = screenState,
            navController = navController,
            fallbackAction = onActionB
        )

        //show
        RugbyPeltaVioLayoutScreen(
            telemetry = dataProvider,
            navController = navController,
            snackbarHostState = snackbarHostState,
            onBack = popBackStackAction,
            loginManager = screenState,
            onLoginClick = navigateFalseAction,
            onRegisterClick = navigateTrueAction,
            startService = onBack
        )
    }
}
