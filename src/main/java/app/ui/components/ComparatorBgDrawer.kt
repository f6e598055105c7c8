/*
 * Draws a fixed-height card whose face is two stacked, tinted images with caller content on top.
 * The card sets padding, height, container colour and the theme's corner radius. Inside it, a
 * centred Box paints its children in call order: the background image at the bottom, the second
 * image above it, and the content lambda last. Each image is recoloured as a whole by its own
 * tint, so callers pick both layer colours.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ads.AppColors
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import ui.theme.getObjectStyle

@Composable
fun ComparatorBgDrawer(
    modifier: Modifier,
    bgTint: Color,
    vsTint: Color,
    content: @Composable () -> Unit
) {
    CustomCard(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .height(233.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardContainerColor()
        ),
        shape = RoundedCornerShape(getObjectStyle().borderRadius.card()),
        enabled = true
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {

            // Crop scaling fills the whole 233 dp area by trimming the edges instead of leaving
            // bars, and the filter recolours the drawn pixels with bgTint.
            Image(
                painter = painterResource(R.drawable.bg_1_1),
                contentDescription = "",
                modifier = Modifier
                    .height(233.dp)
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(bgTint)
            )

            Image(
                painter = painterResource(R.drawable.vs_dark),
                contentDescription = "",
                modifier = Modifier
                    .height(233.dp)
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(vsTint)
            )
            // Invoked after both images so it draws above them; it is centred unless it sets its
            // own alignment.
            content.invoke()
        }
    }
}
