/*
 * Shows a white 48dp play-circle icon inside a padded Box that passes taps to the caller's
 * onClick.
 */
package common.video.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils.getIconResourceId
import ui.theme.LocalObjectStyle

@Composable
fun VideoLabel(onClick: () -> Unit) {

    // Padding comes before clickable, so the outer 16dp is not tappable: the Box is 16+6+48+6+16 =
    // 92dp wide, but only the inner 60dp responds.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .clickable {
                onClick()
            }
    ) {
        // The tint is always white and is not taken from LocalColors.
        Image(
            painter = painterResource(getIconResourceId("play_circle", LocalObjectStyle.current.iconType)),
            contentDescription = "Video",
            modifier = Modifier.padding(6.dp).size(48.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
