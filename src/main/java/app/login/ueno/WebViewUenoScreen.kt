/*
 * Shows an account action page (logout, delete account or change password) in a WebView, inside a
 * scaffold with a titled top bar and a progress overlay. The view model supplies the action URL,
 * the title key and the language. LoginWebViewClient handles the page's callbacks and closes the
 * screen through onClose. When the view model reports cleared credentials, resetLoginState logs a
 * failed login event, resets the login manager and calls onDone. This happens either at once or
 * after an error snackbar is dismissed.
 */
package app.login.ueno

import android.content.res.Configuration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.either.Either
import app.login2.LoginManager
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import ui.topappbar.LoginTopBar
import app.ui.utils.getPackageName
import com.weldaria.maker.common.R
import config.TelemetryScreen
import java.util.Locale
import ui.theme.AppTheme

@Composable
fun WebViewUenoScreen(
    viewModel: WebViewViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit, // For close - X button
    onDone: (() -> Unit)? = null, // For Done - webView return
) {
    val context = LocalContext.current
    val isLoading = viewModel.isLoading.collectAsState().value
    // Starts true so the overlay covers the WebView until the first page finishes or the client
    // consumes a URL.
    val loadingState = remember { mutableStateOf(true) }
    // Remembered so recomposition keeps the same WebView and the page it has loaded.
    var webView: WebView? = remember { WebView(context) }

    // Only a Right carrying a non-null value leads to resetLoginState; a Right holding null does
    // nothing, and a Left only shows an error.
    when (val cleaCredentialsState = viewModel.clearCredentialsState.value.clearCredentials) {
        is Either.Right -> {
            cleaCredentialsState.value?.let {
                if (isLoading) {
                    // While the view model is still loading, the reset waits until the user
                    // dismisses this error snackbar.
                    ShowSnackbarMessage(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.logout_by_retry_info),
                        type = SnackbarType.ERROR.key,
                        onDismissed = {
                            resetLoginState(viewModel, telemetry, loginManager, onDone)
                        }
                    )
                } else {
                    // Keyed on the value, so the reset runs once per new result rather than on
                    // every recomposition.
                    LaunchedEffect(it) {
                        resetLoginState(viewModel, telemetry, loginManager, onDone)
                    }
                }
            }
        }

        is Either.Left -> {
            // Dismissing only clears the view model's loading flag; the screen stays open and no
            // reset runs.
            ShowSnackbarMessage(
                snackbarHostState = snackbarHostState,
                message = stringResource(R.string.login_error_empty_text_first_attempt),
                onDismiss = { viewModel.loading.value = false },
            )
        }
    }




    Scaffold(
        topBar = {
            val title = when (viewModel.accountActionType) {
                AccountAction.LOGOUT.getKey() -> stringResource(R.string.logout)
                AccountAction.DELETEACCOUNT.getKey() -> stringResource(R.string.delete_account)
                AccountAction.CHANGEPASSWORD.getKey() -> stringResource(R.string.change_password)
                else -> stringResource(R.string.logout)
            }
            val language = viewModel.language

            LoginTopBar(
                title
            ) {
                // Apply the selected language to the app resources before closing
                val resources = context.resources
                // The locale comes from the view model's language code. It is set as the JVM
                // default and written into a copy of the resources configuration, so resources
                // read after closing use that language.
                val locale = Locale(language.code)
                val configuration = Configuration(resources.configuration)
                context.createConfigurationContext(resources.configuration)
                Locale.setDefault(locale)
                configuration.setLocale(locale)
                context.resources.updateConfiguration(configuration, resources.displayMetrics)
                onClose()
            }

        },
        backgroundColor = AppTheme.LocalColors.current.backgroundColor
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Muestra el WebView
            // The factory runs once, configuring the remembered WebView and loading the first
            // action URL.
            AndroidView(
                factory = { ctx ->
                    webView!!.apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // onClose doubles as the client's success callback, so a consumed URL that
                        // ends the flow closes this screen just like the X button.
                        webViewClient = LoginWebViewClient(
                            loadingState,
                            viewModel,
                            onClose,
                            this
                        )
                        // JavaScript and DOM storage are enabled for the loaded pages. The user
                        // agent is replaced by the app package name only when that name is
                        // non-empty; otherwise the WebView default stays.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        val currentUserAgent = getPackageName(ctx)
                        if (currentUserAgent.isNotEmpty()) {
                            settings.userAgentString = currentUserAgent
                        }
                        // An empty URL loads nothing, so loadingState stays true and the overlay
                        // keeps showing.
                        val uenoUrl = viewModel.buildActionUrl()
                        if (uenoUrl.isNotEmpty()) {
                            loadUrl(uenoUrl)
                        }
                    }
                },
                modifier = Modifier.padding(padding),
                update = {
                    webView = it
                }
            )

            // The overlay also covers the page while the view model's auth state is loading, even
            // after the page has finished.
            val isLoadingState = loadingState.value
            val isButtonBlocked = viewModel.authState.value.loading

            // Muestra un indicador de carga mientras el WebView carga una nueva URL
            if (isLoadingState || isButtonBlocked) {
                ProgressBarModule(AppTheme.LocalColors.current.background.primary)
            }
        }
    }
}


/**
 * Records a failed ("ko") login or sign-up event, then resets the shared login manager state and
 * hands control back through onDone, which may be null.
 */
private fun resetLoginState(
    viewModel: WebViewViewModel,
    telemetry: AnalyticsTracker,
    loginManager: LoginManager,
    onDone: (() -> Unit)?,
) {
    val authInfo = viewModel.uiState.value
    // A null uiState counts as an existing user, giving the event name "login-ko"; isNewUser true
    // gives "sign-up-ko".
    val type = if (authInfo?.isNewUser == true) {
        "sign-up-"
    } else {
        "login-"
    }
    // Maps the identity provider to a method label: "Native" becomes "mail", null and the empty
    // string pass through unchanged, and any other provider name becomes "social".
    val method = when (authInfo?.idp) {
        null -> null
        "Native" -> "mail"
        "" -> ""
        else -> "social"
    }
    val screen = TelemetryScreen.LOGIN
    telemetry.trackEvent(
        ScreenRouteMapper(screen).routeWith("", ""),
        ScreenEvent(
            screen,
            type + "ko",
            method,
        ).toEvent()
    )

    // Cleared before onDone runs, so the login manager holds no error, no loading flag and
    // disabled styles by the time control leaves this screen.
    loginManager.errorState.value = null
    loginManager.loadingState.value = false
    loginManager.isStylesEnabled = false
    onDone?.invoke()
}
