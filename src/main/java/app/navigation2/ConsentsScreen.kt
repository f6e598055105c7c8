package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login2.LoginManager
import com.weldaria.maker.common.R
import consent.ConsentsAllScreen

class ConsentsScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val screenState: LoginManager
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        //title of the legal conditions page
        val homeTitle: String = stringResource(id = R.string.legal_conditions)

        //view actions
        val actionA = ApplyFilterAction(screenState, navController)
        // The localized legal title is passed where NavigateToUrlAction expects its route.
        val actionB = NavigateToUrlAction(navController, homeTitle)

        //legal screen
        ConsentsAllScreen(
            snackbarHostState = snackbarHostState,
            onAllApply = actionA,
            onAllLegalClick = actionB,
            isLoading = screenState.isLoadingBrandings
        )
    }

}
