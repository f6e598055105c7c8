package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import rugby.peltavio.layout.peltaVioLayoutScreen

class RugbyPeltaVioScreen(
    private val dataProvider: AnalyticsTracker,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val screenState: LoginManager,
    private val onBack: () -> Unit,
    private val isMember: Boolean,
    private val onActionA: () -> Unit,
    private val onActionB: () -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * All actions are rebuilt on every call and none are remembered, so each recomposition hands
     * new instances to peltaVioLayoutScreen.
     */
    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {

        //init
        val popBackStackAction = PopBackStackAction5(navController = navController)
        // Same isMember and state as the next action; only the callback differs, onActionA here.
        val navigateFalseAction = FlagNavigateFalseAction(
            isMember = isMember,
            state = screenState,
            navController = navController,
            flagForTrueAction = onActionA
        )
        // onActionB feeds allowHidden, while onActionA goes to allowDeactivated; swapping them
        // swaps which callback each path fires.
        val navigateTrueAction = FlagNavigateWithTrueAction(
            isMember = isMember,
            state = screenState,
            navController = navController,
            flagForTrueAction = onActionB
        )

        //show
        peltaVioLayoutScreen(
            dataProvider = dataProvider,
            navController = navController,
            snackbarHostState = snackbarHostState,
            popBackStack = popBackStackAction,
            state = screenState,
            allowDeactivated = navigateFalseAction,
            allowHidden = navigateTrueAction,
            returnToPrevious = onBack
        )
    }
}
