/*
 * Renders a tappable banner card for a carousel module, and opens TifoScreen with the module's
 * three config colors when it is tapped. A saved boolean flag links the two: a click on the card
 * sets it, and TifoScreen gets a callback that writes it back. The card layers a cropped
 * background image, a translucent overlay and a row that holds an offset side image beside
 * subtitle and title text.
 */
package tifo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.state.Module
import app.ui.utils.ImageLoaderUtils
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun tifoModule(module: Module) {
    // rememberSaveable keeps the flag across activity recreation, so an open TifoScreen stays open
    // after a rotation.
    var showTifo by rememberSaveable { mutableStateOf(false) }
    // TifoScreen is composed alongside the card, so the card stays in composition while the screen
    // is shown.
    if (showTifo) {
        TifoScreen(
            module.moduleConfig.color_1,
            module.moduleConfig.color_2,
            module.moduleConfig.color_3,
        ) { showTifo = it }
    }
    val data = module.data
    val info = module.info

    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1f)
            .height(144.dp)
            .clip(RoundedCornerShape(getObjectStyle().shapes.large))
            .clickable { showTifo = true },
    ) {
        // An empty URL skips loading, which leaves only the overlay inside the clipped box.
        if (data.imageBackground.url.isNotEmpty()) {
            ImageLoaderUtils.loadGifImage(
                data.imageBackground.url,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // The overlay is declared after the background image, so it draws on top and tints the
        // image with the theme overlay color at 60% alpha.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.LocalColors.current.Miscellaneous().overlay().copy(alpha = 0.6f)))

        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            if (data.image.url.isNotEmpty())
                // The 142dp image sits in a 144dp-tall card, with 4dp top padding and an offset of
                // -16dp x and +16dp y, so its left and bottom edges are cut off by the clip. The
                // offset does not move its layout slot, so the 40dp spacer still follows the
                // unshifted image.
                ImageLoaderUtils.loadGifImage(
                    data.image.url,
                    Modifier
                        .padding(top = 4.dp)
                        .offset(x = (-16).dp, y = (16).dp)
                        .size(142.dp),
                    contentScale = ContentScale.FillBounds,
                    alpha = 0.6f,
                )
            Spacer(modifier = Modifier.width(40.dp))
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
            ) {
                // The subtitle sits above the title. Each is hidden when empty and wraps to at
                // most two lines before the ellipsis.
                if (info.subtitle.isNotEmpty())
                    Text(
                        info.subtitle,
                        color = textColorFor(module.moduleConfig.subtitle_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = getTypography().subtitle,
                    )
                if (info.title.isNotEmpty())
                    Text(
                        info.title.uppercase(),
                        color = textColorFor(module.moduleConfig.title_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = getTypography().title,
                    )
            }
        }
    }
}

@Composable
fun textColorFor(color: String): Color {
    // The match is exact and case-sensitive, so "Primary", an empty string or any unknown value
    // falls back to the theme's divider text color.
    return when (color) {
        "white" -> Color.White
        "black" -> Color.Black
        "primary" -> AppTheme.LocalColors.current.brand.primary
        "secondary" -> AppTheme.LocalColors.current.brand.secondary
        else -> AppTheme.LocalColors.current.text.divider
    }
}
