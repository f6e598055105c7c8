/*
 * Composable privacy-policy screen that logs a screen view once, then renders the privacyPolicy
 * from viewModel.uiState inside a Scaffold. showBack picks the mode. With it, the screen shows a
 * back bar, a retryable error view and a drawer without its confirm button. Without it, the screen
 * shows the maker top bar, and a load error just moves the flow on through onClickConfirm. A
 * successful but null policy leaves the body empty.
 */
package consent

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.either.Either
import app.error.ui.ErrorView
import app.theme.topbar.MakerTopBar
import ui.theme.LocalColors
import ui.theme.LocalColorsOverrides
import ui.topappbar.BackTopBar
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import config.TelemetryScreen
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

@Composable
fun PrivacyPolicyScreenDsp(
    snackbarHostState: SnackbarHostState,
    viewModel: PrivacyPolicyDspViewModel = hiltViewModel(),
    showBack: Boolean = false,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onClickConfirm: () -> Unit
) {
    // Keyed on Unit, so the event is sent once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        telemetry.trackEvent(ScreenRouteMapper(TelemetryScreen.PRIVACY_POLICY).route(), null)
    }
    Scaffold(
        topBar = {
            if (showBack) {
                BackTopBar(
                    title = stringResource(R.string.privacy_policy),
                    onBack = { navController.popBackStack() }
                )
            } else {
                MakerTopBar(
                    LocalColorsOverrides.current,
                    topBarLambda
                )
            }
        },
        containerColor = LocalColors.current.backgroundColor
    ) { paddingValues ->
        when (val privacyPolicy = viewModel.uiState.value.privacyPolicy) {
            is Either.Left -> {
                // Only the back-navigable mode offers a retry, and retry relaunches the DSP fetch
                // in the view model's scope.
                if (showBack) {
                    ErrorView(
                        error = privacyPolicy.leftValue,
                        state = snackbarHostState,
                        onRetry = {
                            viewModel.viewModelScope.launch {
                                viewModel.getPrivacyPolicyDspCoroutine()
                            }
                        }
                    )
                } else {
                    // Keyed on the error value, so onClickConfirm runs once per distinct error
                    // instead of on every recomposition. This skips past the screen when the
                    // policy cannot load.
                    LaunchedEffect(privacyPolicy) {
                        onClickConfirm()
                    }
                }
            }

            is Either.Right -> {
                // A success holding a null policy draws nothing, which leaves the body empty.
                privacyPolicy.value?.let {
                   // hideConfirm follows showBack, so the confirm button appears only in the mode
                   // with no back arrow.
                   PrivacyPolicyDrawer(
                        privacyPolicy = it,
                        config = viewModel.session.config,
                        hideConfirm = showBack,
                        isoCode = viewModel.language.code,
                        navController = navController,
                        // Accepting puts the guest with the policy version its fetch stored.
                        onClickConfirm = ConfirmConsentsAction(viewModel, onClickConfirm),
                        modifier = Modifier.padding(paddingValues)
                    )

                }
            }
        }
    }
}
