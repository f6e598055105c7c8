/*
 * Shows the tickets screen inside a Scaffold with a back top bar. It starts a ticket load once
 * when first composed, then renders whatever Either the tickets view model's state holds. A Left
 * carrying OfflineError redirects through goToRalriVel with "SessionExpired". Any other Left shows
 * ErrorView, whose retry starts the load again through LoadRalriVelAction. A Right with a non-null
 * value shows RalriVelTicketsDrawer, which also gets the other view model.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError.OfflineError
import ui.theme.AppTheme
import ui.topappbar.BackTopBar
import kotlinx.coroutines.launch
import com.weldaria.maker.common.R

@Composable
fun RalriVelTicketsScreen(
        navController: NavController,
        snackbarHostState: SnackbarHostState,
        idRalriVel: String,
        goToRalriVel: (String) -> Unit,
        onBack: () -> Unit,
        viewModel: RalriVelViewModel = hiltViewModel(),
        ticketsViewModel: RalriVelViewModel2 = hiltViewModel(),
) {

    // remember runs its block only on the first composition of this call, so the load is launched
    // once rather than on every recomposition.
    remember {
        ticketsViewModel.viewModelScope.launch(block = GetRalriVelTicketsCoroutine(ticketsViewModel))
    }

    // The body expects uiState to hold UiRalriVelTicketsState; any other state type fails the
    // cast.
    Scaffold(
            topBar = {
                BackTopBar(
                        title = stringResource(R.string.dp_button_my_tickets),
                        onBack = onBack,
                )
            },
            containerColor = AppTheme.LocalColors.current.backgroundPrimary,

    ) { paddingValues ->
        when (val ralriVel = (ticketsViewModel.uiState.value as RalriVelViewModel2.UiRalriVelTicketsState).tickets) {
            is Either.Left -> {
                if (ralriVel.leftValue is OfflineError) {
                    // Keying LaunchedEffect on the error runs the redirect once for each distinct
                    // error value instead of on every recomposition.
                    LaunchedEffect(ralriVel.leftValue) {
                        goToRalriVel("SessionExpired")
                    }
                } else {
                    // The retry action takes the tickets view model, so retrying starts the same
                    // coroutine that the initial load used.
                    ErrorView(error = ralriVel.leftValue, retry = LoadRalriVelAction(ticketsViewModel, idRalriVel))
                }
            }
            is Either.Right -> {
                // A Right whose value is null leaves the scaffold body empty.
                ralriVel.value?.let {
                    RalriVelTicketsDrawer(
                            navController = navController,
                            snackbarHostState = snackbarHostState,
                            ralriVelViewModel = viewModel,
                            ralriVelTicketsList = it,
                            ralriVelId = idRalriVel,
                            modifier = Modifier.padding(paddingValues),
                    )
                }
            }
        }
    }
}
