/*
 * Renders a centred, one-line text link with a hand-drawn underline. Tapping it passes
 * destinationUrl, which is an AuthScreenType value, to onTextLinkWebView, so the caller decides
 * what happens next.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ui.utils.AuthScreenType
import ui.theme.Theme

@Composable
fun CustomTextLink(
    modifier: Modifier = Modifier,
    text: String,
    destinationUrl: AuthScreenType,
    onTextLinkWebView: (url: AuthScreenType) -> Unit
) {

    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val textStyle = Theme.typography.body10b.copy(color = Color(0xFFFFFFFF))

        // Underline drawn below the text content
        val textModifier = Modifier
            .drawWithContent {
                // Content is drawn first so the underline is painted over the text. The line sits
                // at y = size.height, centred on the bottom edge, so about 1 pixel of its 2-pixel
                // stroke falls outside the text bounds.
                drawContent()
                drawLine(
                    color = Color(0xFF3DF4B4),
                    start = Offset(0F, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 2F
                )
            }
            .clickable {
                // clickable is applied to the Text, not the Column, so only the text's own bounds
                // respond to taps, not the full row width.
                onTextLinkWebView(
                    destinationUrl
                )
            }

        Text(
            text = text,
            modifier = textModifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )

    }
}
