/*
 * Builds one clickable card per VIP service for a lazy list, looking the service up by index in
 * the list given at construction. Each card shows the service image on the left, with its title
 * and description stacked on the right. Tapping a card hands that service to the stored click
 * callback. The card's border and colours follow the current theme mode.
 */
package app.soltanex

import ads.AppColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.broadcasters.LayoutHelpers
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.stadium.model.SoltaNex
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.ThemeMode
import ui.theme.colors
import ui.theme.currentTheme
import ui.theme.getColors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import unnamed.ColorHelper

class VipServiceItemFactory(
    private val services: List<SoltaNex>,
    private val onItemClick: (SoltaNex) -> Unit,
) {
    /**
     * Called from a lazy list's item scope. The index must lie within services, or the list lookup
     * throws IndexOutOfBoundsException.
     */
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val service = services[index]
        // The card is 274dp wide and 88dp high, with the height added through LayoutHelpers before
        // clickable, and the click captures this index's service. Only the light theme gets a
        // visible 1dp primary-colour border; other modes get a 0dp transparent one.
        customCard(
            modifier = LayoutHelpers.heightModifier(88f, Modifier.width(274.dp)).clickable { onItemClick(service) },
            colors = CardDefaults.cardColors(AppColors.cardContainer()),
            shape = RoundedCornerShape(objectStyle.corners.radius()),
            enabled = true,
            border = BorderStroke(if (currentTheme == ThemeMode.LIGHT) 1.dp else 0.dp, if (currentTheme == ThemeMode.LIGHT) colors.border().primary() else Color.Transparent),
        ) {
            Row(
                modifier = Modifier.padding(spacings.size20),
                horizontalArrangement = Arrangement.Start,
            ) {
                // The image is resolved at the small wallpaper size and cropped to fill a 72dp
                // square.
                val imageUrl = service.image.resolveImageUrl(WallpaperSize.SMALL)
                loadGifImage(
                    url = imageUrl,
                    modifier = Modifier.size(72.dp),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(spacings.size30))
                // The Column adds its own size20 padding on top of the Row's and centres the two
                // texts vertically.
                Column(
                    modifier =
                        Modifier
                            .padding(spacings.size20),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The title is kept to one line and the description to two, and both end with
                    // an ellipsis when cut off.
                    Text(
                        text = service.title,
                        color = getColors().text.primary,
                        style = typography.cardTitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(modifier = Modifier.height(spacings.size10))
                    Text(
                        text = service.description,
                        color = ColorHelper.secondaryTextColor(),
                        style = typography.cardBody,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
