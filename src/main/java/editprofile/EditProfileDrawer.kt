/*
 * Builds the edit-profile screen from view-model state, reading the credential-clearing result
 * first and the countries result second. A failed credential clear shows a generic error snackbar,
 * and a non-null success triggers logout. Failed countries show an error view whose retry requests
 * them again. Loaded countries render the scrolling profile editor. A progress bar is added while
 * countries, the profile patch or the avatar upload are loading.
 */
package editprofile

import app.login2.LoginDsp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.error.ui.ErrorView
import app.snackbar.ShowSnackbarMessage
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import profile.ProfileViewModel
import ui.theme.AppTheme

@Composable
fun EditProfileDrawer(
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    viewModel: ProfileViewModel,
    onLogout: () -> Unit,
    modifier: Modifier
) {
    val clearCredentialsData = viewModel.clearCredentialsState.value.clearCredentials
    when (clearCredentialsData) {
        is Either.Left -> {
            ShowSnackbarMessage(
                snackbarHostState = snackbarHostState,
                message = stringResource(id = R.string.error_unknown_text),
                onDismiss = EmptyAction
            )
        }

        is Either.Right -> {
            // A Right holding null triggers nothing, so only a non-null result logs out.
            if (clearCredentialsData.value != null) {
                // Keyed on Unit, the effect runs once while this branch stays in composition, so
                // recomposition does not call onLogout again.
                LaunchedEffect(Unit) {
                    onLogout()
                }
            }
        }
    }

    val countriesData = viewModel.countriesState.value.countries
    when (countriesData) {
        is Either.Left -> {
            ErrorView(countriesData.leftValue, snackbarHostState) {
                // The retry runs in the view model's scope, so it is not cancelled when this
                // composable leaves composition.
                viewModel.viewModelScope.launch {
                    getCountriesCoroutine(viewModel)
                }
            }
        }

        is Either.Right -> {
            val countriesInfo = countriesData.value
            // A Right with null countries renders no content, leaving only the progress bar if a
            // request is loading.
            if (countriesInfo != null) {
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    EditProfileInfo(
                        fanUser = viewModel.fanMePreferences!!,
                        onBack = onBack,
                        countries = countriesInfo,
                        profileViewModel = viewModel,
                        snackbarHostState = snackbarHostState,
                        isPhysical = viewModel.loginManager.getLoginType() is LoginDsp
                    )
                }
            }
        }
    }
    // Emitted after the content whenever any one of the three request states reports loading.
    if (viewModel.countriesState.value.loading
        || viewModel.patchFanMeState.value.loading
        || viewModel.postFanMeAvatarState.value.loading
    ) {
        ProgressBarModule(AppTheme.LocalColors.current.background.primary)
    }
}
