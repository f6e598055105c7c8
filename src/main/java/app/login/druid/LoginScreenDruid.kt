/*
 * Hosts a login or sign-up page in a WebView and reacts to the view model's result states with
 * one-shot effects, error views, snackbars and callbacks. When the WebView is first created, it
 * gets a client that clears the loading flag once a page finishes and sets an error flag on
 * failures. It then waits for the start URL from the view model and loads it. On every
 * composition, the druid user, auth, privacy policy, fan user and clear-credentials states are
 * read in that order. A Left value sends error telemetry or shows an error. A non-null Right value
 * closes the screen, runs a callback or opens the privacy overlay. When showLoading is true,
 * ShowErrorSnackBar reloads the start page and shows an error snackbar.
 */
package app.login.druid

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError.OfflineError
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import ui.topappbar.LoginTopBar
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import ui.login.privacyPolicySecondLayer

@Composable
fun LoginScreenDruid(
    viewModel: LoginScreenDruidViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    useAltUrl: Boolean,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onClose: () -> Unit,
    onCallback: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    hideEditProfile: Boolean,
    isDeleteAccount: Boolean = false
){
    val context = LocalContext.current
    var loginFailed by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf("") }
    var errorOccurred by remember { mutableStateOf(false) }
    // Starts true, so the progress bar covers the WebView until the first onPageFinished sets it
    // to false.
    var isLoading by remember { mutableStateOf(true) }
    // Together with secondLayerContainer, this drives the privacy policy overlay; the container
    // holds either the policy content or an error message.
    var showSecondPrivacyPolicy by remember { mutableStateOf(false) }
    // The WebView is remembered, so the same instance is kept across recompositions.
    // BackHandler and ShowErrorSnackBar read whatever it holds at that moment.
    var webView: WebView? = remember { WebView(context) }
    var secondLayerContainer by remember { mutableStateOf("") }
    // Set to true whenever a druid user failure or an offline error view appears; once it is true,
    // onSuccess is skipped after credentials are cleared.
    var showDialog by remember { mutableStateOf(false) }
    // Shared with ShowErrorSnackBar so the first snackbar uses the first-attempt text and later
    // ones use the general text.
    val firstAttemptError = remember { mutableStateOf(true) }
    // Holds the view model's showLoading value; true turns on the reload-and-snackbar branch
    // below.
    val clearUrl by viewModel.showLoading.collectAsState()

    // Back steps through the WebView history first; only when no page is left does it restore the
    // locale and close, the same as the top bar's close button.
    BackHandler(enabled = true) {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            viewModel.updateLocale(context)
            onClose()
        }
    }
    Scaffold(
        topBar = {
            LoginTopBar(
                title = stringResource(
                    if (isDeleteAccount) {
                        R.string.delete_account
                    } else if (viewModel.hasAuthToken() == true && !hideEditProfile) {
                        R.string.edit_profile
                    } else {
                        R.string.login
                    }
                ),
                onClose = {
                    viewModel.updateLocale(context)
                    onClose()
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { Snackbar(snackbarData = it) }
        },
        containerColor = Theme.colors.backgroundColor
    ) { paddingValues ->
        if (clearUrl) {
            ShowErrorSnackBar(
                firstAttemptError = firstAttemptError,
                snackbarHostState = snackbarHostState,
                viewModel = viewModel,
                useAltUrl = useAltUrl,
                webView = webView
            )
            // Keyed on Unit, so clearUrl runs once each time this branch enters composition; the
            // snackbar's onDismiss also calls clearUrl.
            LaunchedEffect(Unit) {
                viewModel.clearUrl()
            }
        }

        val druidUserState = viewModel.druidUserState.value.druidUser
        // A non-null user closes the screen once. A failure marks showDialog: offline errors get a
        // retry that refetches the fan user, and any other error clears credentials once.
        when (druidUserState) {
            is Either.Right -> {
                if (druidUserState.value != null) {
                    LaunchedEffect(Unit) {
                        onClose()
                    }
                }
            }
            is Either.Left -> {
                showDialog = true
                if (druidUserState.leftValue is OfflineError) {
                    ErrorView(
                        error = druidUserState.leftValue,
                        state = snackbarHostState,
                        onRetry = { viewModel.getFanUser() }
                    )
                } else {
                    LaunchedEffect(Unit) {
                        viewModel.clearCredentials()
                    }
                }
            }
        }

        val authState = viewModel.authState.value.auth
        when (authState) {
            is Either.Right -> {}
            is Either.Left -> {
                // Error telemetry is sent once when this branch is entered; only an offline error
                // adds an error view, and its retry calls logout.
                LaunchedEffect(Unit) {
                    viewModel.sendLoginErrorEvent(telemetry)
                }
                if (authState.leftValue is OfflineError) {
                    showDialog = true
                    ErrorView(
                        error = authState.leftValue,
                        state = snackbarHostState,
                        onRetry = { viewModel.logout() }
                    )
                }
            }
        }

        val privacyPolicyState = viewModel.privacyPolicyState.value.privacyPolicy
        when (privacyPolicyState) {
            is Either.Right -> {
                if (privacyPolicyState.value != null) {
                    // Keyed on the state object, so each new policy result reopens the overlay
                    // even after it was dismissed; the !! relies on the null check just above.
                    LaunchedEffect(privacyPolicyState) {
                        secondLayerContainer = privacyPolicyState.value!!.content
                        showSecondPrivacyPolicy = true
                    }
                }
            }
            is Either.Left -> {
                // A failed policy load shows its error message in the same overlay in place of the
                // content.
                LaunchedEffect(privacyPolicyState) {
                    secondLayerContainer = privacyPolicyState.leftValue.message
                    showSecondPrivacyPolicy = true
                }
            }
        }

        val fanUserState = viewModel.fanUserState.value.fanUser
        when (fanUserState) {
            is Either.Right -> {
                if (fanUserState.value != null) {
                    // Login telemetry is sent before the optional onCallback, once per entry into
                    // this branch.
                    LaunchedEffect(Unit) {
                        viewModel.sendLoginEvent(telemetry)
                        onCallback?.invoke()
                    }
                }
            }
            is Either.Left -> {
                // Any fan user failure sends error telemetry; only offline errors show a view, and
                // its retry calls updateFanMe.
                LaunchedEffect(Unit) {
                    viewModel.sendLoginErrorEvent(telemetry)
                }
                if (fanUserState.leftValue is OfflineError) {
                    showDialog = true
                    ErrorView(
                        error = fanUserState.leftValue,
                        state = snackbarHostState,
                        onRetry = { viewModel.updateFanMe() }
                    )
                }
            }
        }

        val clearCredentialsState = viewModel.clearCredentialsState.value.clearCredentials
        when (clearCredentialsState) {
            is Either.Right -> {
                if (clearCredentialsState.value != null) {
                    // Logout telemetry is always sent, but onSuccess runs only if no error dialog
                    // was flagged earlier in this screen's life.
                    LaunchedEffect(Unit) {
                        viewModel.sendLogoutEvent(telemetry)
                        if (!showDialog) {
                            onSuccess?.invoke()
                        }
                    }
                }
            }
            is Either.Left -> {
                // A failed credential clear reuses the first-attempt login error text and has no
                // dismiss action.
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(R.string.login_error_empty_text_first_attempt),
                    onDismiss = {}
                )
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The remembered WebView is handed to AndroidView, which runs factory only once.
            // Update then points webView back at the instance actually on screen.
            AndroidView(
                factory = {
                    // Tracks page loading and errors, then opens the login or sign-up page
                    webView!!.apply {
                        // This client is the only writer of isLoading and errorOccurred; both
                        // callbacks update the remembered Compose state directly.
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                isLoading = false
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                errorOccurred = true
                            }
                        }
                        // The factory is not a coroutine, so runBlocking makes it wait on the
                        // suspending URL getters before anything is loaded. useAltUrl picks the
                        // sign-up page.
                        val startUrl = runBlocking(EmptyCoroutineContext) {
                            if (useAltUrl) viewModel.signUpUrl() else viewModel.loginUrl()
                        }
                        // If buildRedirectUrl gives null, an empty string is loaded.
                        loadUrl(viewModel.buildRedirectUrl(startUrl) ?: "")
                    }
                },
                modifier = Modifier.padding(paddingValues = paddingValues),
                update = { webView = it }
            )
            // The spinner stays up while the first page loads or while the auth state reports
            // loading.
            if (isLoading || viewModel.authState.value.loading) {
                ProgressBarModule(Theme.colors.background.primary)
            }
            // The overlay is drawn above the WebView inside the same Box; its callback only hides
            // it and leaves secondLayerContainer as it is.
            if (showSecondPrivacyPolicy) {
                privacyPolicySecondLayer(secondLayerContainer) {
                    showSecondPrivacyPolicy = false
                }
            }
        }
    }
}

/**
 * Reloads the chosen start page once and shows an error snackbar; dismissing the snackbar calls
 * clearUrl, which ends the caller's branch.
 */
@Composable
fun ShowErrorSnackBar(
    firstAttemptError: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoginScreenDruidViewModel,
    useAltUrl: Boolean,
    webView: WebView?
) {
    // A plain local, not Compose state; it only carries the built URL into loadUrl.
    var loginUrl: String? = null

    // This reloads the same start page that the factory chose, signup or login, once when the
    // snackbar enters composition. When webView is null, only the snackbar is shown.
    LaunchedEffect(Unit) {
        if (useAltUrl) {
            if (webView != null) {
                val url = viewModel.signUpUrl()
                loginUrl = viewModel.buildRedirectUrl(url)
                webView.loadUrl(loginUrl ?: "")
            }
        } else {
            if (webView != null) {
                val url = viewModel.loginUrl()
                loginUrl = viewModel.buildRedirectUrl(url)
                webView.loadUrl(loginUrl ?: "")
            }
        }
    }
    ShowSnackbarMessage(
        snackbarHostState = snackbarHostState,
        message = stringResource(
            if (firstAttemptError.value) {
                R.string.login_error_empty_text_first_attempt
            } else {
                R.string.login_error_empty_text_general_message
            }
        ),
        actionLabel = SnackbarType.ERROR.key,
        onDismiss = { viewModel.clearUrl() }
    )
    // This write runs on every composition, so the first-attempt text appears only until the flag
    // is read once.
    firstAttemptError.value = false
}
