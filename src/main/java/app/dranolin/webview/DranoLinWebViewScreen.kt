/*
 * Compose screen that hosts one WebView for the auth and profile pages. It keeps the WebView in a
 * remembered ref, so recompositions and the back handler share the same instance. It picks the top
 * bar title from destinationUrl. It leaves the screen once the view model reports cleared
 * credentials. It shows a progress bar or an error snackbar from local and view model state.
 */
package app.dranolin.webview

import analytics.AnalyticsTracker
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.either.Either
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import app.ui.utils.AuthScreenType
import com.weldaria.maker.common.R
import kotlin.jvm.internal.Ref
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun DranoLinWebViewScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    viewModel: DranoLinWebViewViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Starts true, so the progress bar shows from the first frame until this flag is cleared.
    val showError = remember { mutableStateOf(true) }
    val loading = remember { mutableStateOf(false) }
    val webViewRef = remember { Ref.ObjectRef<WebView?>() }

    val clearCredentialsState = viewModel.clearCredentialsState.value
    // Left is ignored, and a Right holding null does nothing; only a non-null Right leaves the
    // screen.
    when (val clearCredentials = clearCredentialsState.clearCredentials) {
        is Either.Left<*> -> {}
        is Either.Right<*> -> clearCredentials.value?.let {
            // The Unit key runs onBack once while this branch stays in composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                onBack()
            }
        }
    }


    Scaffold(
        topBar = {
            val title = when (viewModel.destinationUrl) {
                AuthScreenType.REGISTER.type -> stringResource(id = R.string.register)
                AuthScreenType.SIGN_IN.type -> stringResource(id = R.string.login)
                AuthScreenType.FORGOT_PASSWORD.type -> stringResource(id = R.string.remember_password)
                AuthScreenType.PROFILE.type -> stringResource(id = R.string.my_profile)
                // Resend email reuses the register title; unknown destinations get an empty title.
                AuthScreenType.RESEND_EMAIL.type -> stringResource(id = R.string.register)
                else -> ""
            }
            BackTopBar(
                title = title,
                onBack = GoBackHandler(viewModel, context, webViewRef, navController)
            )
        },
        containerColor = AppTheme.colors.background.primary
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Created during composition only when the remembered ref is empty.
            if (webViewRef.element == null) webViewRef.element = WebView(context)
            AndroidView(
                factory = WebViewInitializer(
                    webViewRef, viewModel, onBack, loading, showError
                ),
                modifier = Modifier.padding(paddingValues),
                update = WebViewRefUpdater(webViewRef)
            )

            if (showError.value || viewModel.uiLoadingState.value.loading) {
                ProgressBarModule()
            }

            if (viewModel.showError.value) {
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onDismissed = ResetLoadingAction(viewModel)
                )
            }
        }
    }
}
