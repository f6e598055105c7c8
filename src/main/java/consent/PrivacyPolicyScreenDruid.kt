/*
 * Composable privacy-policy screen that sends a telemetry event with the privacy-policy route
 * once, then picks a top bar and body from the view model's current load result. When
 * showBackButton is true it uses a back-arrow bar and shows load errors with a retry. Otherwise it
 * shows a themed bar, and a failed load just calls onClickConfirm. The drawer's save action is a
 * SaveConsentsAction built from this view model and onClickConfirm.
 */
package consent

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.either.Either
import app.error.ui.ErrorView
import app.theme.topbar.MakerTopBar
import com.weldaria.maker.common.R
import config.TelemetryScreen
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun PrivacyPolicyScreenDruid(
    snackbarHostState: SnackbarHostState,
    viewModel: PrivacyPolicyDruidViewModel = hiltViewModel(),
    showBackButton: Boolean = false,
    navController: NavController,
    telemetry: AnalyticsTracker,
    onClickConfirm: () -> Unit
) {

    // Keyed on Unit, so the event is sent once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        telemetry.trackEvent(
            ScreenRouteMapper(TelemetryScreen.PRIVACY_POLICY).route(),
            null
        )
    }

    Scaffold(
        topBar = {
            if (showBackButton) {
                BackTopBar(
                    title = stringResource(R.string.privacy_policy),
                    onBack = PopBackStackAction(navController)
                )
            } else {
                MakerTopBar(AppTheme.colorsOverrides) {
                    PrivacyPolicyDspLambdas.privacyPolicyTopBarLambda()
                }
            }
        },
        containerColor = AppTheme.colors.backgroundColor
    ) { paddingValues ->
        when (val result = viewModel.uiState.value.privacyPolicy) {
            is Either.Right -> {
                val data = result.value
                // A Right carrying null renders nothing in the body.
                if (data != null) {
                    PrivacyPolicyDrawer(
                        data,
                        viewModel.session.config,
                        showBackButton,
                        viewModel.language.code,
                        navController,
                        SaveConsentsAction(viewModel, onClickConfirm),
                        Modifier.padding(paddingValues)
                    )
                }
            }
            is Either.Left -> {
                // Outside the profile flow a load error does not block the user
                if (showBackButton) {
                    // With a back button shown, the error is displayed using the snackbar host
                    // state, and retry is wired to a ReloadAction on this view model.
                    ErrorView(
                        result.leftValue,
                        snackbarHostState,
                        onRetry = ReloadAction(viewModel)
                    )
                } else {
                    // Keyed on the error value, so onClickConfirm runs once for each distinct
                    // failure rather than on every recomposition.
                    LaunchedEffect(result) {
                        onClickConfirm()
                    }
                }
            }
        }
    }
}
