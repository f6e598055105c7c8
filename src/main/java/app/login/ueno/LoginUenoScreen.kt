/*
 * Composables for a login flow that runs in an external browser. LoginUenoScreen reads loading and
 * error flows from LoginManager, picks a status message, draws LoginUenoDrawer and, on first
 * composition, opens the sign-up or login URL from the session's products config. An error value
 * of true records a telemetry event ending in "ok", clears errorState and calls onSuccess. False
 * shows ShowErrorSnackBar, which shares the showError flag, and null does nothing.
 */
package app.login.ueno

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.login2.LoginManager
import app.navigation4.AppNavigation
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import com.weldaria.maker.common.R
import config.TelemetryScreen
import ui.theme.AppTheme

@Composable
fun LoginUenoDrawer(
    email: String,
    message: String,
    onClose: () -> Unit,
) {
    val colors = AppTheme.colors

    // The snackbar host is left empty, so this Scaffold never shows snackbars itself.
    Scaffold(
        topBar = {
            LoginUenoDrawerContent(onClose)
        },
        snackbarHost = {},
        containerColor = colors.backgroundColor,
    ) {
        // it is the inner padding that Scaffold computes around the top bar.
        LoginUenoDrawerBody(email, message, it)
    }
}

@Composable
fun LoginUenoScreen(
    viewModel: LoginUenoViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    isSignUp : Boolean,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onSuccess: (() -> Unit)? = null,
    navController: NavController,
    loginManager: LoginManager
) {
    val handler = LocalUriHandler.current
    val loading = loginManager.loading.collectAsState()
    val error = loginManager.error.collectAsState()

    var message by remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(true) }

    // This runs again on every recomposition, so the empty initial message is replaced before the
    // drawer reads it. Null loading gives the redirect text.
    if (loading.value == true) {
        message = stringResource(R.string.login_finished)
    } else {
        message = stringResource(R.string.login_redirect)
    }

    when (error.value) {
        // Keyed on Unit, this runs once each time this branch enters composition, and again only
        // after error leaves true and comes back.
        true -> LaunchedEffect(Unit) {
            viewModel.uiState.value.let {
                val screen = TelemetryScreen.LOGIN
                // A null or false isNewUser gives the "login-" prefix, so the title becomes
                // "login-ok".
                val prefix = if (it.isNewUser == true){
                    "sign-up-"
                }else{
                    "login-"
                }
                telemetry.trackEvent(
                    ScreenRouteMapper(screen).routeWith(
                        "",
                        ""
                    ),
                    content = ScreenEvent(
                        screen = screen,
                        title = "${prefix}ok",
                        slug = when(it.idp){
                            // "Native" maps to "mail", null and "" pass through unchanged, and any
                            // other provider name maps to "social".
                            null -> null
                            "Native" -> "mail"
                            "" -> ""
                            else -> "social"
                        }
                    ).toEvent()
                )
            }
            loginManager.errorState.value = null
            onSuccess?.invoke()

        }

        false -> {
            ShowErrorSnackBar(
                showError,
                snackbarHostState,
                viewModel
            ) {
                loginManager.errorState.value = null
                onClose()
            }
        }

        null -> {}
    }

    // The drawer's email argument gets the team logo, or "" when it is null.
    LoginUenoDrawer(viewModel.session.config.teamLogo ?: "", message, onClose)

    // isSignUp chooses signUpUrl over loginUrl, and a null anywhere in the chain sends "".
    LaunchedEffect(Unit) {
        AppNavigation.openExternalUrl(
            navController,
            handler,
            (if (isSignUp) viewModel.session.products?.login?.ueno?.signUpUrl else viewModel.session.products?.login?.ueno?.loginUrl) ?: "")
    }
}

/**
 * Shows an error snackbar. Its callback resets loadingState to false and then calls onClose.
 */
@Composable
fun ShowErrorSnackBar(
    showError: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoginUenoViewModel,
    onClose: () -> Unit,
) {
    ShowSnackbarMessage(
        snackbarHostState,
        message = if (showError.value) {
            stringResource(R.string.login_error_empty_text_first_attempt)
        } else {
            stringResource(R.string.login_error_empty_text_general_message)
        },
        type = SnackbarType.ERROR.key,
    ) {
        viewModel.loadingState.value = false
        onClose()
    }
    // This is set during composition after the message is picked, so only the first call uses the
    // first-attempt text.
    showError.value = false
}
