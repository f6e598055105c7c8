/*
 * Draws a short text label on a rounded box filled with the theme's inverse background, with the
 * text in the inverse primary color. tagText only forwards to TagText.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
public fun TagText(text: String) {
    // The style object supplies only the corner radius.
    val styleObject = getObjectStyle()
    // Clip comes before background so the fill is painted inside the rounded shape; in the reverse
    // order the corners would stay square.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(styleObject.borderRadius.dp))
            .background(getColors().inverse.background)
    ) {
        // The padding sits inside the box, so the fill extends size30 beyond the text on each side
        // and size20 above and below.
        Text(
            text = text,
            color = getColors().inverse.primary,
            style = getTypography().text20m,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = getSpacings().size30, vertical = getSpacings().size20)
        )
    }
}

/** The tag under the name the ticket detail calls it by. */
@Composable
fun tagText(text: String) = TagText(text)
