/*
 * Top-level screen that reacts to the view model's clear-credentials result and its error state,
 * then shows either an error view or the RalriVelDrawer inside a scaffold with a back top bar. A
 * Right result with a non-null value triggers onBack, and a Left result shows a snackbar. When the
 * error flag is set, offline errors get a retry that reruns the credential clearing, and other
 * errors get an action that resets the error state. Otherwise the drawer receives the scaffold
 * padding and all the navigation callbacks.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun RalriVelScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: RalriVelViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickEditPersonalData: (String, String) -> Unit,
    onClickRalriVelTickets: (String) -> Unit,
    telemetry: AnalyticsTracker,
) {

    val context = LocalContext.current
    // Reading the state's value during composition subscribes this screen to it, so a new
    // clear-credentials result causes a recomposition.
    val clearCredentialsAccess = viewModel.clearCredentialsState.value
    
    when (clearCredentialsAccess.clearCredentials) {
        is Either.Right -> {
            (clearCredentialsAccess.clearCredentials as? Either.Right)?.value?.let {
                // Keyed on Unit, so onBack runs once while this branch stays in composition rather
                // than on every recomposition.
                LaunchedEffect(Unit) {
                    onBack()
                }
            }
        }
        is Either.Left -> {
            (clearCredentialsAccess.clearCredentials as Either.Left).value.let {
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    text = stringResource(R.string.login_error_empty_text_first_attempt),
                    onSnackbarResult = {}
                )
            }
        }
    }

    Scaffold (
        topBar = {

            BackTopBar(
                title = stringResource(id = R.string.digital_pass),
                onBack = onBack,
            )
        },
        containerColor = AppTheme.LocalColors.current.backgroundProfileGradient1
    ) { paddingValues ->

        if(viewModel.errorState.value.error){

            val errorType = viewModel.errorState.value.errorType

            // Offline errors get a retry click that relaunches the credential clearing in the view
            // model scope.
            if (errorType is UiError.OfflineError){

                ErrorView(
                    errorType = errorType,
                    snackbarHostState = snackbarHostState,
                    onClickAction = LaunchInViewModelScope(viewModel, context)
                )
            } else {
                // Any other error is dismissed by replacing the error state with a new
                // UiErrorPagedState built from its defaults.
                ErrorView(
                    errorType = errorType,
                    errorActionResponse = ResetStateAction(viewModel)
                )
            }

        } else {

            RalriVelDrawer(
                navController = navController,
                snackbarHostState = snackbarHostState,
                viewModel = viewModel,
                onBack = onBack,
                onClickEditPersonalData = onClickEditPersonalData,
                onClickRalriVelTickets = onClickRalriVelTickets,
                telemetry = telemetry,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
