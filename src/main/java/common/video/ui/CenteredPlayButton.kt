/*
 * Draws the play-circle icon as one Image, tinted with a caller-given color that defaults to the
 * theme's surface background color.
 */
package common.video.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils.getIconResourceId
import ui.theme.LocalColors
import ui.theme.LocalObjectStyle

@Composable
fun PlayButton(modifier: Modifier = Modifier, color: Color = LocalColors.current.background.surface) {
    // The drawable is looked up by name plus the current style's iconType, and the caller's
    // modifier alone sets its size and position.
    Image(
        painter = painterResource(getIconResourceId("play_circle", LocalObjectStyle.current.iconType)),
        contentDescription = "Play",
        modifier = modifier,
        colorFilter = ColorFilter.tint(color)
    )
}
