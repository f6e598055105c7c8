/*
 * Builds the login screen: a Scaffold with a top bar, a snackbar host, and a box that holds one
 * Android WebView with progress and privacy-policy overlays. On each composition it reads four
 * view-model states (auth, privacy policy, clear credentials, fan user), each an Either. Depending
 * on Right or Left it starts jobs, shows retry views or shows snackbars. Flags for loading, errors
 * and the policy text are remembered here and passed into WebViewFactory, so the web view code and
 * this composable share the same state. When loggedIn is true, ShowErrorSnackBar reloads the start
 * page, clears credentials and reports an error message.
 */
package app.login

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.error.ui.ErrorView
import app.either.Either
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import ui.login.privacyPolicySecondLayer
import ui.theme.AppTheme
import ui.topappbar.LoginTopBar
import kotlin.jvm.internal.Ref

@Composable
fun LoginScreen(
    viewModel: LoginScreenDspViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    useFirstUrl: Boolean,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onSubmitDone: (() -> Unit)? = null,
    onCompleteDone: (() -> Unit)? = null
) {
    // The context is used both to build the WebView and to update the language on close.
    val context = LocalContext.current
    val webViewError = remember { mutableStateOf(false) }
    // Starts true, so the progress bar shows until something sets this flag to false.
    val webViewLoading = remember { mutableStateOf(true) }
    val privacyPolicyText = remember { mutableStateOf("") }
    val showPrivacyPolicy = remember { mutableStateOf(false) }
    val dspLoading = remember { mutableStateOf(false) }
    // Starts true; ShowErrorSnackBar sets it to false after its first run, so later snackbars use
    // the general message.
    val firstAttemptError = remember { mutableStateOf(true) }
    // One remembered WebView survives recomposition, so the back handler, ShowErrorSnackBar and
    // AndroidView all act on the same page history.
    val view = remember { WebView(context) }

    // collectAsState recomposes the screen when loggedIn emits; a true value brings
    // ShowErrorSnackBar into composition.
    val isLoggedIn by viewModel.loggedIn.collectAsState()
    val colors = AppTheme.LocalColors.current

    // Back first steps through the WebView history. Only when there is none does it do what the
    // top-bar close action does: update the language, then call onClose.
    BackHandler(enabled = true) {
        if (view?.canGoBack() == true) {
            view?.goBack()
        } else {
            viewModel.updateLanguage(context)
            onClose()
        }
    }

    Scaffold(
        topBar = {
            LoginTopBar(
                stringResource(R.string.login),
                onClose = LoginClickAction(viewModel, context, onClose)
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = SnackbarLambda
            )
        },
        backgroundColor = colors.backgroundColor,
        content = { paddingValues ->

            if (isLoggedIn) {
                // Its LaunchedEffect(Unit) runs once each time this call enters composition, not
                // on every recomposition while isLoggedIn stays true.
                ShowErrorSnackBar(
                    firstAttemptError,
                    snackbarHostState,
                    viewModel,
                    useFirstUrl,
                    view
                )
            }

            when (val authState = viewModel.uiAuthState.value.auth) {

                is Either.Right -> {}

                is Either.Left -> {
                    // Keyed on Unit, so the job starts once when the Left branch enters
                    // composition. It is not restarted while the state stays Left, even if the
                    // error value changes.
                    LaunchedEffect(Unit) {
                        LoginDspSyncJob(
                            viewModel = viewModel,
                            dspState = telemetry
                        )
                    }
                    // Only offline errors get a retry view here; any other Left error shows
                    // nothing in this block.
                    when (val error = authState.leftValue) {
                        is UiError.OfflineError -> {
                            // Marks DSP loading before the retry view is shown for the offline
                            // case.
                            dspLoading.value = true
                            ErrorView(
                                error = error,
                                state = snackbarHostState,
                                onRetry = LoginDspRefreshAction(viewModel)
                            )
                        }

                        else -> {}
                    }
                }
            }

            when (val privacyPolicyState = viewModel.uiPrivacyPolicyState.value.privacyPolicy) {
                is Either.Right -> {
                    // Keyed on the state object, so a new Right value runs the effect again. A
                    // null value leaves both the text and the visibility unchanged.
                    LaunchedEffect(privacyPolicyState) {
                        privacyPolicyState.value?.let {
                            privacyPolicyText.value = it.content
                            showPrivacyPolicy.value = true
                        }
                    }
                }

                is Either.Left -> {
                    // On failure, the error message is shown in the same overlay that normally
                    // shows the policy content.
                    LaunchedEffect(privacyPolicyState) {
                        privacyPolicyText.value = privacyPolicyState.leftValue.message
                        showPrivacyPolicy.value = true
                    }
                }
            }

            when (val clearCredentialsState =
                viewModel.uiClearCredentialsState.value.clearCredentials) {

                is Either.Right -> {
                    // Only a non-null Right value starts the completion job; Right(null) does
                    // nothing.
                    clearCredentialsState.value?.let {
                        LaunchedEffect(Unit) {
                            LoginDspCompleteJob(
                                viewModel,
                                telemetry,
                                dspLoading,
                                onCompleteDone
                            )
                        }
                    }
                }

                is Either.Left -> {

                    // Any Left result shows the first-attempt message, with a dismiss action that
                    // does nothing.
                    ShowSnackbarMessage(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.login_error_empty_text_first_attempt),
                        onDismiss = NoOpAction.instance
                    )
                }
            }

            when (val clearCredentialsState =
                viewModel.uiStateFanUser.value.fanUser) {

                is Either.Right -> {
                    // Same pattern as above: a non-null Right starts the submit job once and
                    // passes onSubmitDone along.
                    clearCredentialsState.value?.let {
                        LaunchedEffect(Unit) {
                            LoginDspSubmitCallbackJob(
                                viewModel,
                                telemetry,
                                onSubmitDone
                            )
                        }
                    }
                }

                is Either.Left -> {
                    // Starts once when this Left branch enters composition, whatever kind of error
                    // it holds.
                    LaunchedEffect(Unit) {
                        LoginDspRefreshJob(
                            viewModel = viewModel,
                            dspState = telemetry
                        )
                    }
                    when (val error = clearCredentialsState.leftValue) {
                        is UiError.OfflineError -> {
                            dspLoading.value = true
                            // Offline fan-user errors get a retry that uses LoginDspResetAction
                            // instead of the refresh action used for auth errors.
                            ErrorView(
                                error = error,
                                state = snackbarHostState,
                                onRetry = LoginDspResetAction(viewModel)
                            )
                        }

                        else -> {}
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The ref wraps the remembered WebView and is itself remembered, so the factory
                // and the update callback share one holder across recompositions.
                val webViewRef = remember { Ref.ObjectRef<WebView>().apply { element = view } }
                // AndroidView calls the factory once to create the view; the update callback runs
                // on later recompositions.
                AndroidView(
                    factory = WebViewFactory(
                        webViewRef = webViewRef,
                        useFirstUrl = useFirstUrl,
                        viewModel = viewModel,
                        errorState = webViewError,
                        loadingState = webViewLoading,
                        privacyPolicyRef = Ref.ObjectRef<MutableState<String>>().apply { element = privacyPolicyText },
                        showSecondPrivacyPolicy = showPrivacyPolicy,
                        onLoaded = onClose
                    ),
                    modifier = Modifier.padding(paddingValues),
                    update = WebViewRefSetter(webViewRef)
                )

                // The progress bar covers the web content while either the page or the auth
                // request is loading.
                if (webViewLoading.value || viewModel.uiAuthState.value.loading) {
                    ProgressBarModule(colors.background.primary)
                }

                // The overlay stays up until ResetFlagAction, which is given this flag, is invoked
                // from the overlay's close.
                if (showPrivacyPolicy.value) {
                    privacyPolicySecondLayer(
                        privacyPolicyText.value,
                        onClose = ResetFlagAction(showPrivacyPolicy)
                    )
                }
            }
        }
    )
}

/**
 * Reloads the sign-up or login start page, clears credentials, then shows an error snackbar. The
 * message depends on whether this is the first failed attempt.
 */
@Composable
fun ShowErrorSnackBar(
    firstAttemptError: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoginScreenDspViewModel,
    useFirstUrl: Boolean,
    view: WebView?
) {
    // Captured at first composition, so the message stays the first-attempt text even after the
    // effect below sets the shared flag to false. For example, the first entry reads true and
    // shows the first-attempt text; a later entry reads false and shows the general message.
    val firstAttempt = remember { firstAttemptError.value }

    // Reload the starting page before reporting the error
    LaunchedEffect(Unit) {
        if (useFirstUrl) {
            // useFirstUrl picks the sign-up URL over the login URL; if buildUrl returns null, an
            // empty string is loaded.
            view?.loadUrl(viewModel.buildUrl(viewModel.getSignUpUrl()) ?: "")
        } else {
            view?.loadUrl(viewModel.buildUrl(viewModel.getLoginUrl()) ?: "")
        }

        // Credentials are cleared only after the reload has been issued. The flag is then set to
        // false so the next entry uses the general message.
        viewModel.clearCredentials()
        firstAttemptError.value = false
    }

    // The snackbar uses the ERROR key as its action label; dismissing it goes to ResetErrorAction
    // with the view model.
    ShowSnackbarMessage(
        snackbarHostState = snackbarHostState,
        message = if (firstAttempt) {
            stringResource(R.string.login_error_empty_text_first_attempt)
        } else {
            stringResource(R.string.login_error_empty_text_general_message)
        },
        actionLabel = SnackbarType.ERROR.key,
        onDismiss = ResetErrorAction(viewModel)
    )
}
