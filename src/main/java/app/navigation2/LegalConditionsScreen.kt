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
import consent.ConsentsAllScreenDsp

/**
 * The first-run consents of the DSP login ("consentsAllDsp"): confirming (or a consent list that
 * cannot load) goes on to onboarding; a consent's terms open in the web view.
 */
class LegalConditionsScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val uiState: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val title: String = stringResource(R.string.legal_conditions)
        ConsentsAllScreenDsp(
            state = snackbarHostState,
            onClickConfirm = ControllerAction(navController),
            onClickTermConditions = NavigateToUrlAction(navController, title),
            showOnEmpty = true,
        )
    }
}
