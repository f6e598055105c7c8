/*
 * The same tappable white play-circle as VideoLabel, but with a 32dp icon instead of 48dp.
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
fun VideoLabelVariantB(onClick: () -> Unit) {
    // Because clickable comes after the 16dp padding, the tap area is 6+32+6 = 44dp square inside
    // a 76dp Box.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .clickable {
                onClick()
            }
    ) {
        // The tint is fixed to white and is not taken from LocalColors, so a theme change does not
        // recolor the icon.
        Image(
            painter = painterResource(getIconResourceId("play_circle", LocalObjectStyle.current.iconType)),
            contentDescription = "Video",
            modifier = Modifier.padding(6.dp).size(32.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
