/*
 * Shows a 220 dp stadium header image, loaded at the large wallpaper size, that starts scaled to
 * 1.5. When the stadium's header movement effect is active, the image shrinks to 1.0 over 4.5
 * seconds. A boolean state sets the target scale, and a one-time effect flips that state after the
 * first composition.
 */
package components.zoomimage

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.stadium.model.StadiumData
import app.ui.utils.ImageLoaderUtils

@Composable
internal fun ZoomAnimatedImage(
    stadiumData: StadiumData,
    onSocialClick: (String) -> Unit,
) {

    // Starts false, so the first frame shows the image at 1.5 scale; only the LaunchedEffect below
    // changes it.
    val isZoomed = remember { mutableStateOf(false) }
    // Animate the scale based on the zoomed state
    val imageScale by animateFloatAsState(
        targetValue = if (isZoomed.value) 1.0f else 1.5f,
        animationSpec = tween(
            durationMillis = 4500,
            easing = LinearEasing
        ),
    )

    // Keyed on Unit, so it runs once when the header enters composition. If
    // headerMovementEffectActive is true, the target becomes 1.0 and the linear tween runs, giving
    // a scale of 1.25 at 2250 ms. If it is false, the image stays at 1.5.
    LaunchedEffect(Unit) {
        isZoomed.value = stadiumData.headerMovementEffectActive
    }

    // Scaling doesn't change layout size, so the clip keeps the enlarged image from drawing
    // outside the 220 dp box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .clip(RectangleShape),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Load the image using ImageLoaderUtils
        ImageLoaderUtils.loadGifImage(
            url = resolveImageUrl(stadiumData.headerImage, WallpaperSize.LARGE),
            modifier = Modifier.fillMaxSize().scale(imageScale),
            contentScale = ContentScale.Crop,
        )
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.End,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
        }
    }
}
