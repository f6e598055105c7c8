/*
 * Shows an HTML string in a classic Android view hosted in Compose. The factory builds the view
 * once, and the update step applies the html, color and optional style to it.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import ui.theme.AppTheme

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onBackground.body,
    style: TextStyle? = null,
) {
    AndroidView(
        factory = {
            LinkTextViewFactory(it)
        },
        modifier = modifier,
        update = remember(html, color, style) {
            // The setter is remembered with html, color and style as keys. It is rebuilt only when
            // one of them changes, so update gets the same object across recompositions with equal
            // inputs.
            HtmlTextSetter(html = html, color = color, style = style)
        }
    )
}
