package forms

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.form.FormViolation
import app.navigation4.toHexString
import app.ui.utils.getPackageName
import app.webview.WebViewModuleViewModel
import ui.theme.AppTheme

/**
 * A composable function that displays an HTML string inside an Android WebView using Jetpack Compose.
 *
 * This composable uses an `AndroidView` to embed a `WebView` and loads HTML content with custom styling.
 * It also reports back the content height when the page becomes visible and when it finishes loading,
 * allowing the host UI to adjust its layout accordingly.
 *
 *
 * @param html The raw HTML string to be displayed in the WebView.
 * @param onWebViewHeightChange A callback that receives the content height of the WebView.
 * @param modifier Optional [Modifier] for styling or positioning the composable.
 * @param color The text color applied to the HTML body.
 * @param style The text style of the label.
 * @param webViewModel The view model that applies the language to the WebView context.
 * @param violation Optional form violation; when present, focus is requested and the error is shown below.
 *
 * ### Example usage:
 *
 * ```
 * FormWebViewText(
 *     html = "<p>This is <strong>HTML</strong> content.</p>",
 *     onWebViewHeightChange = { heightPx ->
 *         println("WebView height: $heightPx")
 *     }
 * )
 * ```
 */
@Composable
fun FormWebViewText(
    modifier: Modifier = Modifier,
    html: String,
    style: TextStyle = AppTheme.LocalTypography.current.formLabel,
    color: Color = AppTheme.LocalColors.current.tertiary.content,
    webViewModel: WebViewModuleViewModel = hiltViewModel(),
    violation: FormViolation? = null,
    onWebViewHeightChange: (Int) -> Unit
) {
    // The requester is remembered so the same instance stays attached to the column across
    // recompositions.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    Column(
        modifier = modifier
            .focusRequester(focusRequester.value),
        verticalArrangement = Arrangement.Top
    ) {

        // The factory runs only when the view is created. The update block passes a later
        // change to html, color or the callback on to the existing WebView.
        AndroidView(
            factory = { ctx ->

                WebView(ctx).apply {
                    // Set the layout parameters
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Report the content height through the callback
                    webViewClient = HeightReportingWebViewClient(onHeightChanged = onWebViewHeightChange)

                    // Disable background and make WebView transparent
                    setBackgroundColor(Color.Transparent.hashCode())
                    alpha = 0.99f

                    // Enable JavaScript and DOM storage
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // A non-empty package name replaces the whole user agent string. An empty one
                    // keeps the WebView default.
                    val userAgent = getPackageName(ctx)
                    if (userAgent.isNotEmpty()) {
                        settings.userAgentString = userAgent
                    }

                    // Load the HTML wrapped in a body with the text color
                    if (html.isNotEmpty()) {
                        // The html is inserted unescaped inside a body that carries the text
                        // color. A null base URL gives relative links nothing to resolve against.
                        loadDataWithBaseURL(
                            null,
                            "<body style=\"\n    color: ${color.toHexString()};\n\">$html</body>",
                            "text/html", "UTF-8", null
                        )
                    }
                    tag = html to color

                    // Runs once for each WebView created, after the load has been requested.
                    webViewModel.applyLanguage(ctx)
                }
            },
            update = { webView ->
                webView.webViewClient = HeightReportingWebViewClient(onHeightChanged = onWebViewHeightChange)
                if (webView.tag != html to color) {
                    webView.tag = html to color
                    webView.loadDataWithBaseURL(
                        null,
                        "<body style=\"\n    color: ${color.toHexString()};\n\">$html</body>",
                        "text/html", "UTF-8", null
                    )
                }
            }
        )

        violation?.let {
            // Keyed on the violation hash, so focus is requested once per distinct violation
            // rather than on every recomposition.
            LaunchedEffect(it.hash) {
                focusRequester.value.requestFocus()
            }
            // The error is drawn inside the same column, directly under the web view.
            ShowBelowError(
                text = it.message
            )
        }
    }
}
