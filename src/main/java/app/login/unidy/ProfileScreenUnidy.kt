/*
 * Hosts a web profile page inside a Compose screen and adds back handling, progress and error
 * feedback around it. ProfileScreenUnidy keeps a single WebView in a remembered reference and
 * hands that reference to WebViewFactory for AndroidView. The back key and the top-bar close both
 * reset the language before calling onClose. View-model state drives two branches: while loading
 * is true, ShowErrorSnackBar reloads the page, clears the session and shows an error, and when
 * clearCredentials holds a non-null Right value, an analytics event is sent and onDone runs.
 */
package app.login.unidy

import android.webkit.WebView
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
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
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import config.TelemetryScreen
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.theme.Theme
import ui.topappbar.LoginTopBar

@Composable
fun ProfileScreenUnidy(
    viewModel: ProfileScreenUnidyViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onDone: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val errorState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(true) }
    val firstAttempt = remember { mutableStateOf(true) }
    val webViewRef = remember { Ref.ObjectRef<WebView>() }
    val colors = Theme.colors
    val isLoading by viewModel.loading.collectAsState()
    // Only an actionType exactly equal to "edit" picks the edit title; any other value picks the
    // delete-account title.
    val actionTitle = stringResource(if (viewModel.actionType == "edit") R.string.edit_profile else R.string.delete_account)

    BackHandler(true) {
        // Back first steps through the WebView's own history; the screen closes only when the page
        // cannot go back any further.
        if (webViewRef.element != null && webViewRef.element!!.canGoBack()) {
            webViewRef.element?.goBack()
        } else {
            // The language is reset before every exit path, here, from the top bar and after the
            // analytics event.
            viewModel.applyLanguage(context)
            onClose()
        }
    }

    Scaffold(
        topBar = {
            LoginTopBar(actionTitle) {
                viewModel.applyLanguage(context)
                onClose()
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = colors.backgroundColor
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        )
        if (isLoading) {
            // This receives whatever WebView the reference holds at this point in composition;
            // ShowErrorSnackBar skips loadUrl when that is null.
            ShowErrorSnackBar(firstAttempt, snackbarHostState, viewModel = viewModel, view = webViewRef.element)
        }
        when (val state = viewModel.uiState.value.clearCredentials) {
            is Either.Left -> {
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(id = R.string.login_error_empty_text_first_attempt)
                ) {}
            }

            is Either.Right -> {
                state.value?.let {
                    // Because the effect is keyed on Unit, it runs once while this branch stays
                    // composed and runs again only if the branch leaves and re-enters.
                    LaunchedEffect(Unit) {
                        val authInfo = viewModel.formState.value
                        // For example, isNewUser true gives "sign-up-ko", while false or null
                        // gives "login-ko".
                        val action = (if (authInfo.isNewUser == true) "sign-up-" else "login-") + "ko"
                        val trackScreenHierarchy = ScreenRouteMapper(TelemetryScreen.LOGIN).routeWith("", "")

                        // Sign-in method reported with the event: mail, social, empty or none
                        val userStatus = when (authInfo.idp) {
                            null -> null
                            "Native" -> "mail"
                            "" -> ""
                            else -> "social"
                        }

                        val trackError = ScreenEvent(
                            screen = TelemetryScreen.LOGIN,
                            title = action,
                            userStatus
                        )

                        telemetry.trackEvent(
                            hierarchy = trackScreenHierarchy,
                            content = trackError.toEvent()
                        )
                        viewModel.applyLanguage(context)
                        // When onDone is null, only the event and the language reset happen.
                        onDone?.invoke()
                    }
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The WebView is created only while the reference is empty, so recompositions reuse
            // the same instance, and the factory and update share that reference.
            if (webViewRef.element == null) webViewRef.element = WebView(context)
            AndroidView(
                factory = WebViewFactory(
                    webViewRef,
                    viewModel,
                    errorState,
                    loadingState,
                    onDone
                ),
                modifier = Modifier.padding(innerPadding),
                update = WebViewRefSetter(webViewRef)
            )
            // This screen only reads loadingState, which starts true; the same state is passed to
            // WebViewFactory together with errorState.
            if (loadingState.value) {
                ProgressBarModule(colors.background.primary)
            }
        }
    }
}

@Composable
fun ShowErrorSnackBar(
    firstAttempt: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: ProfileScreenUnidyViewModel,
    view: WebView?
) {
    // This runs once each time the loading branch composes this function, reloading the URL from
    // getProfileId.
    LaunchedEffect(Unit) {
        view?.loadUrl(viewModel.getProfileId())
        // clearSession is launched in viewModelScope, so it keeps running after this composable
        // leaves composition.
        viewModel.viewModelScope.launch {
            clearSession(viewModel)
        }
    }
    ShowSnackbarMessage(
        snackbarHostState = snackbarHostState,
        message = stringResource(
            if (remember { firstAttempt.value }) {
                R.string.login_error_empty_text_first_attempt
            } else {
                R.string.login_error_empty_text_general_message
            }
        ),
        type = SnackbarType.ERROR.key,
        onDismissed = ClearErrorAction(viewModel)
    )
    // This marks the first attempt as used once, after the first message has been chosen.
    LaunchedEffect(Unit) { firstAttempt.value = false }
}
