/*
 * Composes the login screen as a scaffold with a top bar, a snackbar host, a WebView content area
 * and a progress overlay. It reacts to three Either-valued view model states, authState,
 * clearCredentialsState and fanUserState. A Left, or a Right with a non-null value, starts a
 * one-time collector, and an offline error shows ErrorView. Remembered flags are shared by the
 * WebView factory, the collectors and the snackbar. Back presses walk the WebView history before
 * closing.
 */
package app.login.unidy

import android.webkit.WebView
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlin.jvm.internal.Ref
import ui.theme.Theme
import ui.topappbar.LoginTopBar

@Composable
fun LoginScreenUnidy(
    viewModel: LoginScreenUnidyViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    webViewFlag: Boolean,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onDone: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val showError = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val pushSnackbar = remember { mutableStateOf(false) }
    val isFirstAttempt = remember { mutableStateOf(true) }
    // Not remembered, so each recomposition makes a new holder; the box below fills it with the
    // remembered WebView, and the back handler, factory and update all read it.
    val webViewRef: Ref.ObjectRef<WebView?> = Ref.ObjectRef()

    // If the holder is still empty, the safe call yields null, which is not true, so the screen
    // closes the same way the top bar's close action does.
    BackHandler(enabled = true) {
        if (webViewRef.element?.canGoBack() == true) {
            // Go back in web view history
            webViewRef.element?.goBack()
        } else {
            viewModel.applyLanguage(context)
            onClose()
        }
    }
    // While this is true, ShowErrorSnackBar is composed, and it clears credentials each time it
    // enters composition.
    val loaded = viewModel.loggedInStateFlow.collectAsState()

    Scaffold(
        containerColor = Theme.colors.backgroundColor,
        topBar = { LoginTopBar(title = stringResource(id = R.string.login), onClose = LoginClickAction(viewModel = viewModel, context = context, onClose = onClose)) },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { data -> Snackbar(data) }) }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding))

        // This is composed while the logged-in flag is true; the credentials clear runs once
        // when it enters composition.
        if (loaded.value){
            // Remembering on onClose keeps the same InvokeAction object across recompositions
            // until a different onClose arrives.
            ShowErrorSnackBar(
                isFirstAttempt,
                snackbarHostState,
                viewModel,
                remember(onClose) { InvokeAction(onClose) }
            )
        }

        when (val auth = viewModel.authState.value.auth) {
            is Either.Left -> {
                // Keyed on Unit, so the collector starts once while this branch stays composed;
                // leaving Left and returning starts it again.
                LaunchedEffect(Unit) {
                    collectLoginUnidyValue(viewModel, telemetry)
                }
                when (auth.leftValue) {
                    is UiError.OfflineError -> {
                        // This flag is later handed to collectLoginUnidyAction.
                        pushSnackbar.value = true
                        ErrorView(auth.leftValue, snackbarHostState, onLogout = ViewModelInvokeAction(viewModel), onTryAgain = null)
                    }
                    else -> Unit
                }
            }
            is Either.Right -> {}
        }

        // A Left shows the first-attempt message without an action label. A Right whose value is
        // null composes nothing.
        when (val auth = viewModel.clearCredentialsState.value.clearCredentials) {
            is Either.Left -> {
                //show Generic Snack Bar error
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(id = R.string.login_error_empty_text_first_attempt),
                    onDismiss = {},
                )
            }
            is Either.Right -> {
                auth.value?.let {
                    LaunchedEffect(Unit) {
                        collectLoginUnidyAction(viewModel, telemetry, pushSnackbar, onSuccess)
                    }
                }
            }
        }

        // Follows the same pattern as authState, but uses the sync and complete collectors, and
        // its ErrorView logout triggers a refresh instead.
        when (val auth = viewModel.fanUserState.value.auth) {
            is Either.Left -> {
                LaunchedEffect(Unit) {
                    collectLoginUnidySync(viewModel, telemetry)
                }
                when (auth.leftValue) {
                    is UiError.OfflineError -> {
                        pushSnackbar.value = true
                        ErrorView(auth.leftValue, snackbarHostState, onLogout = ViewModelRefreshAction(viewModel), onTryAgain = null)
                    }
                    else -> Unit
                }
            }
            is Either.Right -> {
                auth.value?.let {
                    LaunchedEffect(Unit) {
                        collectLoginUnidyComplete(viewModel, telemetry, onDone)
                    }
                }
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Because the WebView is remembered per context, recompositions reuse the same
            // instance and only the holder is new.
            webViewRef.element = remember(context) { WebView(context) }
            // The update step writes into the holder again on each update, so the back handler
            // finds the WebView.
            AndroidView(
                factory = UnidyWebViewFactory(webViewRef, webViewFlag, viewModel, showError, loading, onClose),
                update = UnidyWebViewRefSetter(webViewRef),
                modifier = Modifier.padding(innerPadding)
            )

            // The overlay stays up while either the local loading flag or the view model's auth
            // loading flag is true.
            if (loading.value || viewModel.authState.value.loading) {
                ProgressBarModule(Theme.colors.background.primary)
            }
        }
    }
}

/**
 * Shows an error snackbar whose text depends on whether this is the first attempt, and clears
 * credentials both on entry and on dismiss before running onDismiss.
 */
@Composable
fun ShowErrorSnackBar(
    isFirstAttempt: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoginScreenUnidyViewModel,
    onDismiss: () -> Unit
) {

    // This is called once when this snackbar enters composition and again on dismiss.
    LaunchedEffect(Unit) {
        viewModel.clearCredentials()
    }

    // On the first composition isFirstAttempt is true, so the first-attempt text is used; any
    // later composition uses the general message.
    ShowSnackbarMessage(
        snackbarHostState = snackbarHostState,
        message = stringResource(id = if (isFirstAttempt.value) R.string.login_error_empty_text_first_attempt else R.string.login_error_empty_text_general_message),
        actionLabel = SnackbarType.ERROR.key,
        onDismiss = {
            viewModel.clearCredentials()
            onDismiss.invoke()
        },
    )
    // This is set only after the message has been chosen, so the first pass still reads true. The
    // state lives in the caller, so it stays false even after this composable leaves and re-enters
    // composition.
    isFirstAttempt.value = false
}
