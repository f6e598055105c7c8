/*
 * Draws a 40dp-high strip of broadcaster logos for a match, picking each logo variant from the
 * requested LogoType. The caller's modifier carries the fixed height onto the outer Box. The inner
 * Row centres the logos and, when there are two or more broadcasters, scrolls them endlessly as a
 * marquee. Each logo URL is resolved at the small wallpaper size and loaded through the shared GIF
 * loader.
 */
package app.broadcasters

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.football.model.LogoType
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils.loadGifImage
import broadcasters.Broadcaster
import ui.theme.spacings

@Composable
fun ShowMatchBroadcasters(
    broadcasters: List<Broadcaster>,
    modifier: Modifier = Modifier,
    logoType: LogoType,
) {
    // The height is chained onto the caller's modifier, so the caller's other modifiers still
    // apply to the Box.
    val containerHeightModifier = LayoutHelpers.heightModifier(40F, modifier)
    Box(modifier = containerHeightModifier) {
        // More than one broadcaster scrolls as a marquee
        val containerModifier =
            if (broadcasters.isNotEmpty() && broadcasters.size > 1) {
                // Int.MAX_VALUE iterations with zero delays and zero spacing keep the logos
                // looping without pause or gap. With one or no broadcaster, the Row just fills the
                // width and stays still.
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacings.size40)
                    .then(
                        Modifier.basicMarquee(
                            iterations = Int.MAX_VALUE,
                            repeatDelayMillis = 0,
                            initialDelayMillis = 0,
                            spacing = MarqueeSpacing(0.dp),
                        )
                    )
            } else {
                Modifier.fillMaxWidth()
            }

        val logoModifier =
            if (broadcasters.isNotEmpty() && broadcasters.size > 1) {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacings.size30)
            } else {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacings.size30)
            }

        // The extra 4dp padding sits inside the marquee or full-width modifier. fillMaxHeight
        // stretches the Row to the Box's 40dp, so CenterVertically centres the logos in it.
        Row(
            modifier =
                containerModifier
                    .padding(4.dp)
                    .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            broadcasters.forEach { data ->
                // White and black variants fall back to the generic logo
                val logoUrl = when (logoType) {
                    // GENERIC uses only the plain logo. If the chosen field and its fallback are
                    // both null, orEmpty turns the null into an empty string for the loader.
                    LogoType.GENERIC -> data.logo?.resolveImageUrl(WallpaperSize.SMALL)
                    LogoType.WHITE -> data.logoWhite?.resolveImageUrl(WallpaperSize.SMALL) ?: data.logo?.resolveImageUrl(WallpaperSize.SMALL)
                    LogoType.BLACK -> data.logoBlack?.resolveImageUrl(WallpaperSize.SMALL) ?: data.logo?.resolveImageUrl(WallpaperSize.SMALL)
                }.orEmpty()
                // Each logo is capped at 52dp by 16dp, and ContentScale.Fit scales it to fit
                // within that box while keeping its aspect ratio.
                loadGifImage(
                    url = logoUrl,
                    modifier =
                        logoModifier
                            .widthIn(max = 52.dp)
                            .heightIn(max = 16.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
