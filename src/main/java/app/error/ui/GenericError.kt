/*
 * Renders a failed screen state from a UiError: ErrorView picks between a full-screen message with
 * an optional retry button (GenericErrorView) and a snackbar (ShowLogoutSnackbar). For offline
 * errors, the snackbar calls the logout callback once it is dismissed. The three bottom overloads
 * only rename parameters and forward them to the first ErrorView, so every path ends in that one
 * branch.
 */
package app.error.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.repositories.UiError
import app.ui.components.GenericButton
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.LocalColors
import ui.theme.LocalObjectStyle
import ui.theme.getColors
import ui.theme.getTypography

@Composable
fun ErrorView(
    error: UiError = UiError.GenericError("Unknown"),
    state: SnackbarHostState? = null,
    viewModel: LogoutViewModel = hiltViewModel(),
    onLogout : (() -> Unit)? = null,
    onTryAgain : (() -> Unit)? = null
) {
        // Only these four kinds and OfflineError produce output. Any other UiError emits nothing,
        // and so does an OfflineError when state is null.
        if(error is UiError.EmptyState || error is UiError.NetworkError || error is UiError.DspError
            || error is UiError.GenericError) {
            // The three choices share one test. EmptyState and NetworkError get the empty title
            // and text with the "offline" icon, while DspError and GenericError get the
            // unknown-error strings and the "unknown_error" icon. The retry button shows only when
            // onTryAgain is non-null.
            GenericErrorView(
                title = stringResource(id = if(error is UiError.EmptyState || error is UiError.NetworkError) R.string.error_empty_title else R.string.error_unknown_title),
                text = stringResource(id = if(error is UiError.EmptyState || error is UiError.NetworkError) R.string.error_empty_text else R.string.error_unknown_text),
                painter = painterResource(id = IconUtils.getIconResourceId(if(error is UiError.EmptyState || error is UiError.NetworkError) "offline" else "unknown_error",
                    LocalObjectStyle.current.iconType)),
                onClick = onTryAgain
            )
        }
        else if(error is UiError.OfflineError) {
            state?.let {
                // The string is resolved here during composition because stringResource is
                // composable and cannot be called inside the LaunchedEffect coroutine.
                val snackbarContent =
                    stringResource(id = R.string.logout_by_retry_info)
                // onLogout is not a snackbar button. It runs only after the snackbar reports
                // Dismissed, so a null onLogout just shows the message.
                ShowLogoutSnackbar(
                    text = snackbarContent,
                    state = it,
                    action = { onLogout?.invoke() }
                )
            }
        }
}

/**
 * The default filter tints the image with the onBackground title colour. Pass null to draw the
 * painter in its own colours.
 */
@Composable
fun GenericErrorView(
    title: String,
    text: String,
    painter: Painter = painterResource(
        id = IconUtils.getIconResourceId(
            "unknown_error",
            LocalObjectStyle.current.iconType
        )), filter: ColorFilter? = ColorFilter.tint(
        LocalColors.current.onBackground.title
    ),
    onClick: (() -> Unit)? = null
) {
    // Height asks for the screen height minus 120dp, so an 800dp screen gives 680dp. Background
    // comes before padding, so the colour also fills the 32dp side margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .height(LocalConfiguration.current.screenHeightDp.dp - 120.dp)
            .background(getColors().backgroundColor)
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.error_image_description),
                colorFilter = filter
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 11.dp, bottom = 4.dp),
                color = getColors().onBackground.body,
                style = getTypography().title
            )
            Text(
                text = text,
                color = getColors().onBackground.body,
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
            // Without a callback the view is purely informational: title, text and image, no
            // button.
            onClick?.let {
                val buttonColors = ButtonDefaults.buttonColors(
                    containerColor = getColors().button.primary
                )

                GenericButton(
                    onClick = it,
                    modifier = Modifier.padding(top = 24.dp),
                    colors = buttonColors,
                    content = { Text(text = stringResource(R.string.base_generic_to_action)) }
                )
            }
        }
    }
}

@Composable
fun ShowLogoutSnackbar(
    text: String,
    state: SnackbarHostState?,
    action: () -> Unit) {
    // Keyed on Unit, the effect starts once when this enters composition. Later recompositions
    // with new text or state do not restart it. Leaving composition cancels it before the action
    // can run.
    LaunchedEffect(Unit) {
       // showSnackbar suspends until the snackbar goes away. With a null state the result is null
       // and falls to the empty branch.
       val result = state?.showSnackbar(
            message = text
        )
        when (result) {
            // Only a Dismissed result triggers the action. Any other result is ignored.
            SnackbarResult.Dismissed -> {
                action.invoke()
            }
            else -> {}
        }
    }
}

/** ErrorView with its try-again action under the name most screens pass it by. */
@Composable
fun ErrorView(
    error: UiError = UiError.GenericError("Unknown"),
    state: SnackbarHostState? = null,
    onRetry: (() -> Unit)?,
) = ErrorView(error = error, state = state, onTryAgain = onRetry)

/**
 * ErrorView as the member area calls it: the error under errorType, an offline error's action
 * (onClickAction, offered in the snackbar) and the other errors' try-again (errorActionResponse).
 */
@Composable
fun ErrorView(
    errorType: UiError,
    snackbarHostState: SnackbarHostState? = null,
    onClickAction: (() -> Unit)? = null,
    errorActionResponse: (() -> Unit)? = null,
) = ErrorView(error = errorType, state = snackbarHostState, onLogout = onClickAction, onTryAgain = errorActionResponse)

/** ErrorView with its try-again action named retry (the member's ticket list). */
@Composable
fun ErrorView(error: UiError, retry: () -> Unit) = ErrorView(error = error, onTryAgain = retry)
