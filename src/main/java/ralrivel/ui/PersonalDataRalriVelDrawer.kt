/*
 * Shows the subscriber's personal data in a scaffold with a back top bar. During composition it
 * redirects when the session has expired. It also starts three loads in the view model's scope:
 * personal data, countries and street types. A successful personal data result is drawn by the
 * info composable. A failure shows the error view, whose retry relaunches the personal data fetch.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.either.Either
import app.error.ui.ErrorView
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ui.theme.LocalColors
import ui.topappbar.BackTopBar

/**
 * The suppressed check concerns the remember blocks below, which return Unit and are kept only for
 * their one-time launch.
 */
@SuppressLint("RememberReturnType")
@Composable
fun PersonalDataRalriVelDrawer(
    telemetry: AnalyticsTracker,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    idRalriVel: String,
    documentNumber: String,
    onBack: () -> Unit,
    goToRalriVel: (param: String?) -> Unit,
    viewModel: RalriVelViewModel = hiltViewModel(),
) {
    // An expired session sends the user back to the digital pass screen
    if (viewModel.isSessionExpired()) {
        // This check runs in composition, so the redirect is requested again on each recomposition
        // while the session stays expired.
        goToRalriVel("SessionExpired")
    }
    // Without keys, remember runs its block only on first composition, so each fetch starts once
    // per entry into composition. The returned Job is dropped.
    remember {
        viewModel.viewModelScope.launch {
            getRalriVelPersonalDataCoroutine(viewModel, idRalriVel)
        }
        Unit
    }
    // These launches run concurrently, so the three results can arrive in any order.
    remember {
        viewModel.viewModelScope.launch {
            getCountriesDpCoroutine(viewModel)
        }
        Unit
    }
    remember {
        viewModel.viewModelScope.launch {
            streetTypesCoroutine(viewModel)
        }
        Unit
    }
    val colors = LocalColors.current
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(id = R.string.dp_edit_subscriber_data),
                onBack = onBack,
            )
        },
        containerColor = colors.backgroundProfileGradient1
    ) { it ->
        when (val result = viewModel.personalDataState.value.ralriVelPersonalData) {
            is Either.Right -> {
                // A Right holding null draws nothing in the scaffold body.
                result.value?.let { ralriVelPersonalData ->
                    PersonalDataRalriVelInfo(
                        telemetry = telemetry,
                        modifier = Modifier.padding(it),
                        navController = navController,
                        viewModel = viewModel,
                        hasOwnDocument = false,
                        drawerState = null,
                        snackbarHostState = snackbarHostState,
                        ralriVelPersonalData = ralriVelPersonalData,
                        idRalriVel = idRalriVel
                    )
                }
            }

            is Either.Left -> {
                val error = result.leftValue
                ErrorView(
                    error = error,
                    retry = LoadPersonalDataAction(viewModel, idRalriVel),
                )
            }
        }
    }
}
