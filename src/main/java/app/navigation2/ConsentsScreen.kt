package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.login2.LoginManager
import com.weldaria.maker.common.R
import consent.ConsentsAllScreen

/**
 * The first-run consents of the Druid login ("consentsAllDruid"): confirming goes on through the
 * login service's onboarding step; a consent's terms open in the web view.
 */
class ConsentsScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val screenState: LoginManager
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val homeTitle: String = stringResource(id = R.string.legal_conditions)
        ConsentsAllScreen(
            snackbarHostState = snackbarHostState,
            onClickConfirm = ApplyFilterAction(screenState, navController),
            onClickTermConditions = NavigateToUrlAction(navController, homeTitle),
            finishIfEmpty = true,
        )
    }
}
