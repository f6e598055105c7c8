/*
 * Builds the sign-in screen as a Scaffold with a back top bar and the theme's primary background.
 * While the view model reports loading, the body shows a full-screen progress bar. Otherwise it
 * shows the sign-in drawer, padded by the scaffold's inner padding. Separately, while the view
 * model's error flag is true, it shows a snackbar with the empty-input error text. The analytics
 * tracker, snackbar host and navigation callbacks are passed unchanged to the drawer.
 */
package signin

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.ui.components.ProgressBarFullScreen
import app.ui.utils.AuthScreenType
import com.weldaria.maker.common.R
import ui.components.ShowErrorMessageSnackBar
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun SignInDranoLinScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: SignInDranoLinViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onTextLinkWebView: (AuthScreenType) -> Unit,
) {
    val showErrorMessage by viewModel.showErrorFlow.collectAsState()
    val colorScheme = AppTheme.LocalColors.current
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(R.string.login),
                onBack = onBack,
            )
        },
        containerColor = colorScheme.background.primary,
    ) {
        // loadingState is read as a Compose state inside the content lambda, so toggling loading
        // recomposes it and swaps between the progress bar and the drawer.
        if (viewModel.loadingState.value.loading) {
            ProgressBarFullScreen()
        } else {
            SignInDranoLinDrawer(
                analyticsTracker = telemetry,
                snackbarHostState = snackbarHostState,
                viewModel = viewModel,
                onBack = onBack,
                onClickLogIn = onClickLogIn,
                onTextLinkWebView = onTextLinkWebView,
                modifier = Modifier.padding(it),
            )
        }
        // This check sits outside the loading branch, so the error snackbar can appear while
        // either the progress bar or the drawer is shown.
        if (showErrorMessage) {
            val form = stringResource(id = R.string.login_error_empty_text_first_attempt)
            ShowErrorMessageSnackBar(
                snackbarHostState = snackbarHostState,
                viewModel = viewModel,
                message = form,
            )
        }
    }
}
