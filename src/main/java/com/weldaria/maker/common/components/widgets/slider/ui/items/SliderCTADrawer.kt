/*
 * Draws one slider card for a CTA as a rounded, clipped image inside a clickable box, and reports
 * clicks. On a click, a non-empty url is tracked as the target; otherwise a non-empty page is
 * tracked. The CTA is then handed to onCTAClick, so analytics are sent before the caller reacts.
 * With an empty image url, a bundled placeholder drawable is shown. Otherwise the image is loaded
 * asynchronously from the URL that resolveImageUrl returns for the large size.
 */
package com.weldaria.maker.common.components.widgets.slider.ui.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import analytics.AnalyticsTracker
import app.content.CustomCollectionCTA
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.PlaceholderUtils
import com.weldaria.styles.ui.theme.Theme
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.compose.AsyncImage
import widgets.trackCta
import com.weldaria.maker.common.R

@Composable
fun SliderCTADrawer(
    telemetry: AnalyticsTracker,
    screenName: String,
    cta: CustomCollectionCTA,
    modifier: Modifier,
    onCTAClick: (CustomCollectionCTA) -> Unit
){
    Box {
        // The caller's modifier goes on this clickable box, so its size and position set the
        // card's area; the inner image fills it.
        Box(modifier = modifier
            .clickable {
                // Priority: url > page > do nothing
                when {
                    // The url branch is checked first, so a CTA with url "x" and page "y" is
                    // tracked with target "x", never "y".
                    cta.url.isNotEmpty() -> {
                        // CTA click with url
                        trackCta(
                            telemetry = telemetry,
                            screenName = screenName,
                            target = cta.url
                        )
                        // Both branches pass the whole CTA rather than the tracked target, so
                        // onCTAClick has to read url or page itself to choose a destination.
                        onCTAClick(cta)
                    }
                    cta.page.isNotEmpty() -> {
                        // CTA click with page
                        trackCta(
                            telemetry = telemetry,
                            screenName = screenName,
                            target = cta.page
                        )
                        onCTAClick(cta)
                    }
                    // else: do nothing if both are empty
                }
            }
          ) {
            // The rounded-corner clip uses the theme's image border radius, so the cropped image
            // also gets rounded corners.
            Box(
                modifier = Modifier
                    .clipToBounds()
                    .clip(RoundedCornerShape(Theme.objectStyle.borderRadius.image) ),
            ) {
                val placeholderText = "place_holder"
                
                // Only an empty string takes this branch; any non-empty url, even one that cannot
                // load, goes through AsyncImage and its error painter.
                if (cta.image.url.isEmpty())
                    Image(
                        painter = painterResource(R.drawable.placeholder),
                        contentDescription = placeholderText,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                else {
                    val context = LocalContext.current
                    val swappedImage = resolveImageUrl(cta.image, WallpaperSize.LARGE)
                    
                    // The SVG decoder factory lets vector sources decode as well as bitmaps, and
                    // the same theme-dependent shield drawable is shown while loading and on
                    // failure.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(swappedImage)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        placeholder = painterResource(id = PlaceholderUtils.getPlaceholderShieldByTheme()),
                        error = painterResource(id = PlaceholderUtils.getPlaceholderShieldByTheme()),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

            }
        }
    }
}
