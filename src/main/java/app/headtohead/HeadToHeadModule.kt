/*
 * Wraps caller-supplied composable content in a centred card with a background colour, a one-line
 * title above it and an optional subtitle below it, with a medium vertical gap emitted before the
 * card. Every spacing, colour and text style comes from the theme helpers, so the card's look
 * follows the current theme rather than fixed values.
 */
package app.headtohead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun HeadToHeadCommonModuleContainer(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    content: @Composable () -> Unit
) {
    // This spacer sits outside the Column, so the gap lands in the parent layout ahead of the card
    // and is not painted with the card's background.
    Spacer(modifier = Modifier.height(getSpacings().medium))
    Column(
        modifier = modifier
            .background(color = getColors().background().value)
            .padding(getSpacings().medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A single line with Ellipsis truncates long titles, and the default empty title still
        // emits a Text above the content.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(1f),
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().titleStyle
        )
        content()

        // A null subtitle skips both the large spacer and the text. An empty string still adds the
        // spacer and an empty three-line-capped Text.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(getSpacings().large))
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(1f),
                color = getColors().text.secondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = getTypography().subtitleStyle
            )
        }
    }
}
