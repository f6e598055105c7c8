/*
 * Shows the user's profile screen. It shows a logged-in drawer with logout and delete-account
 * dialogs when the session holds a non-empty auth token, and a not-logged-in prompt otherwise.
 * Most state comes from the view model: dialog flows collected as state, a clear-credentials
 * result that drives logout completion, and loading, error and success flags that drive overlays
 * and snackbars. Interests are fetched once per view model. On every resume, preferences are
 * refreshed in a way that depends on the active login type. Navigation and logout completion go
 * through the caller's callbacks.
 */
package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.effects.LifecycleListener
import app.either.Either
import app.login2.LoginAlliance
import app.login2.LoginDruid
import app.login2.LoginDsp
import app.login2.LoginManager
import app.login2.LoginUenoRepository
import app.login2.LoginUnidy
import app.login2.NoLogin
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.GenericAlertDialog
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import ui.theme.Theme
import ui.topappbar.BackTopBar

@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onConfirmLogout: () -> Unit,
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    onClickInterests: () -> Unit,
    onClickFavourites: () -> Unit,
    onClickConsents: () -> Unit,
    onClickAccount: () -> Unit,
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
    navController: NavController,
    loginManager: LoginManager
) {
    // Collecting these flows as State makes the two dialogs recompose whenever the view model
    // emits a new visibility value.
    val logoutDialogState = viewModel.logoutDialogFlow.collectAsState()
    val showDeleteDialog = viewModel.deleteDialogFlow.collectAsState()
    val context = LocalContext.current
    val session = viewModel.session
    // Reading clearCredentialsState through the delegate makes the Either-based branch below
    // re-run whenever the view model replaces the credentials result.
    val uiState by viewModel.clearCredentialsState

    // Keyed on the view model, so the interests fetch starts once per view model instance.
    // Launching in viewModelScope means the fetch is not cancelled when this composable leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.viewModelScope.launch {
            viewModel.getInterests(context)
        }
    }

    // A Left result marks deletion as done, which shows the snackbar further down. A Right with a
    // non-null value completes logout. A Right holding null does nothing.
    when (val lr = uiState.clearCredentials) {
        is Either.Left -> {
            // Unit as the key makes the flag set once while this branch stays composed, instead of
            // on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.deleteAccountSuccess.value = true
            }
        }

        is Either.Right -> {
            // When showLogoutDialog is set, logout waits for the retry snackbar to be dismissed.
            // Otherwise it fires immediately, once for each distinct result.
            if (lr.value != null) {
                if (viewModel.showLogoutDialog.value) {
                    ShowSnackbarMessage(
                        snackbarHostState,
                        stringResource(id = R.string.logout_by_retry_info),
                        type = SnackbarType.ERROR.key,
                        onDismissed = { onConfirmLogout() }
                    )
                } else {
                    LaunchedEffect(lr) {
                        onConfirmLogout()
                    }
                }
            }
        }
    }
    // Drawn before the Scaffold, so the progress overlay shows alongside whatever profile content
    // is composed.
    if (viewModel.loadingState.value.loading) {
        ProgressBarFullScreen()
    }

    Scaffold(
        topBar = {
            BackTopBar(
                stringResource(id = R.string.my_profile),
                onBack = onBack
            )
        },
        containerColor = Theme.colors.backgroundColor
    ) { paddingValues ->
        val userTokenLength = session.auth?.authToken?.length
        // A null auth or token gives null and falls back to false. An empty token gives length 0,
        // which is also false, so only a token of length 1 or more counts as logged in.
        val showFanMePreferences = userTokenLength?.let { it > 0 } ?: false

        if (showFanMePreferences) {
            ProfileDrawer(
                onClickEditProfile = onClickEditProfile,
                onClickRalriVel = onClickRalriVel,
                onClickInterests = onClickInterests,
                onClickFavourites = onClickFavourites,
                onClickConsents = onClickConsents,
                onClickAccount = onClickAccount,
                onOpenDialogClicked = {
                    when(viewModel.loginManager.loginType){
                        is LoginDsp -> {
                            // For these login types the click only opens the confirmation dialog,
                            // and logout happens on confirm. The repository type below logs out
                            // directly with no dialog. Any other type ignores the click.
                            viewModel.logoutDialogState.value = true
                        }
                        is LoginDruid ->{
                            viewModel.logoutDialogState.value = true
                        }
                        is LoginAlliance ->{
                            viewModel.logoutDialogState.value = true
                        }
                        is LoginUenoRepository ->{
                            viewModel.onLogoutClicked(navController)
                        }
                        is LoginUnidy ->{
                            viewModel.logoutDialogState.value = true
                        }
                        else -> {}
                    }
                               },
                modifier = Modifier.padding(paddingValues),
                user = viewModel.fanMePreferencesState.value,
                loginType = session.config.loginType,
                isFan = loginManager.loginType.hasPendingSetup(),
                profileOptions = loginManager.loginType.buildMenuItems(
                    viewModel.fanMeEnabled.value,
                    viewModel.showAvatarError.value
                )

            )
            // Visibility follows the collected logoutDialogFlow. Confirming triggers the same
            // onLogoutClicked path used by the direct-logout login type.
            GenericAlertDialog(
                textAccept = stringResource(id = R.string.accept_dialog),
                textDismiss = stringResource(id = R.string.cancel_dialog),
                title = stringResource(id = R.string.title_dialog),
                visible = logoutDialogState.value,
                onDismiss = viewModel::onDialogDismiss,
                onConfirm = { viewModel.onLogoutClicked(navController) },
                textContent = stringResource(id = R.string.text_content_dialog),
            )
            // Visibility follows the collected deleteDialogFlow. Confirming starts account
            // deletion, whose outcome later reaches the Either.Left branch above.
            GenericAlertDialog(
                textAccept = stringResource(id = R.string.continue_text),
                textDismiss = stringResource(id = R.string.cancel_dialog),
                title = stringResource(id = R.string.delete_account),
                visible = showDeleteDialog.value,
                onDismiss = viewModel::onDeleteDialogDismiss,
                onConfirm = { viewModel.onDeleteAccountClicked(navController) },
                textContent = stringResource(id = R.string.delete_account_alert)

            )
            // Dismissal resets the flag, so the snackbar is not shown again on the next
            // recomposition.
            if (viewModel.showErrorDialog.value) {
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onDismissed = {
                        viewModel.showErrorDialog.value = false
                    })
            }
            // Set from the Either.Left branch. Resetting it on dismissal stops the snackbar from
            // repeating while the Left result remains.
            if (viewModel.deleteAccountSuccess.value) {
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onDismissed = {
                        viewModel.deleteAccountSuccess.value = false
                    })
            }
        } else {
            // Null image or message config values become empty strings. The message is also
            // blanked when hasMessageLogin is false.
            ProfileNotLoggedScreen(
                modifier = Modifier.padding(paddingValues),
                image = session.config.loginImage ?: "",
                text = if (session.config.hasMessageLogin) session.config.loginMessage ?: ""
                else "",
                viewModel = viewModel,
                onBack = onBack, onClickLogIn = onClickLogIn, telemetry = telemetry
            )
        }

    }

    // Reacts only to ON_RESUME. Every other lifecycle event falls through to the empty branch.
    LifecycleListener { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                AppLogger.d("PROFILESCREEEN ON_RESUME")
                // Recomputes the same token check at resume time, since the session may have
                // changed while the screen was paused.
                val userTokenLength = session.auth?.authToken?.length
                val showFanMePreferences = userTokenLength?.let { it > 0 } ?: false
                if (showFanMePreferences) {
                    val loginService = viewModel.loginManager.loginType
                    when (loginService) {
                        is LoginDsp,
                        is LoginDruid,
                        is LoginAlliance,
                        is NoLogin -> {
                            // Loads the stored preferences synchronously on resume
                            val newSate = runBlocking {
                                // runBlocking holds the calling thread until the stored
                                // preferences are read, so the state is filled before the handler
                                // returns.
                                viewModel.getFanMeSharedPreferencesCoroutine()
                            }
                            // Writing the state directly makes the drawer show the reloaded
                            // preferences on the next recomposition.
                            viewModel.fanMePreferencesState.value = newSate
                        }

                        is LoginUnidy,
                        is LoginUenoRepository -> {
                            // These login types fetch user info asynchronously, so the resume
                            // handler returns without waiting for the result.
                            viewModel.viewModelScope.launch {
                                viewModel.getUserInfo()
                            }
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }
}
