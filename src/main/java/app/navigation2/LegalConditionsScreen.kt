package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login2.LoginManager
import app.navigation5.Destination
import com.weldaria.maker.common.R
import consent.ConsentsAllScreenDsp

/**
 * Screen entry for the consents flow. The scope and entry are accepted so it fits the nav graph's
 * screen signature.
 */
class LegalConditionsScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val uiState: LoginManager,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val privacyUrl: String = stringResource(R.string.legal_conditions)
        // The Display event is dispatched before the navigate call. The back stack is then popped
        // up to id 0 inclusive, so back from login does not return here.
        val navigateToLogin: () -> Unit = {
            uiState.onDispatch(LoginEvent.Display)
            navController.navigate(Destination.LoginDestination.instance.route) {
                popUpTo(0) { inclusive = true }
            }
        }
        // Builds "<web route>/<privacyUrl>/<it>". Neither part is encoded, so a "/" inside either
        // one adds extra path segments.
        val openUrl: (String) -> Unit = {
            navController.navigate(
                Destination.WebDestination.instance.route + "/" + privacyUrl + "/" + it,
            )
        }
        ConsentsAllScreenDsp(
            snackbarHostState,
            null,
            navigateToLogin,
            openUrl,
            uiState.isLoadingBrandings,
        )
    }
}
