/*
 * Draws one shop entry as a full-width rounded card holding a single row: a 100dp image, then the
 * item's code as title text, then up to two optional strings stacked on the right. The corner
 * radius comes from the current object style and the colours from ShopColorProvider. Tapping
 * anywhere passes the item to the caller's callback.
 */
package shop.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import colors.ShopColorProvider
import model2.LanguageItem
import ui.theme.LocalObjectStyle
import ui.theme.typography

@Composable
fun ShopItemDrawerTypeE(
    item: LanguageItem,
    onItemShopClick: (LanguageItem) -> Unit,
) {
    val objectStyle = LocalObjectStyle.current
    // cr is the card corner radius taken from the theme's border radius settings, so the card's
    // corners follow the current style.
    val cr = objectStyle.borderRadius.cardRadius()
    // The whole card is one click target that passes back the same item. The `!!` on the
    // card color throws if ShopColorProvider has no card colour set, and the text colors below
    // behave the same way.
    customCard(
        modifier = Modifier.fillMaxWidth()
            .clickable { onItemShopClick(item) },
        colors = CardDefaults.cardColors(containerColor = ShopColorProvider.current.card!!),
        shape = RoundedCornerShape(cr),
        true,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // The URL is resolved at WallpaperSize.LARGE but drawn in a 100dp square. Crop with
            // TopCenter fills the square and keeps the top of the image.
            ImageLoaderUtils.loadGifImage(
                url = item.config.resolveImageUrl(WallpaperSize.LARGE),
                modifier = Modifier.padding(12.dp).size(100.dp),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
            )

            // weight(0.95f) gives the title the width left over after the fixed image and the
            // right column. Long codes wrap up to five lines and then end with an ellipsis.
            Text(
                modifier = Modifier.weight(0.95f).padding(
                    vertical = 12.dp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                text = item.code,
                style = typography.body,
                color = ShopColorProvider.current.title!!,
            )

            // With End alignment, both optional texts line up on the right edge.
            Column(
                modifier = Modifier.padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.End,
            ) {
                if (item.iconUrl.isNotEmpty()) {
                    Text(
                        modifier = Modifier,
                        text = item.iconUrl,
                        style = typography.body,
                        color = ShopColorProvider.current.description!!,
                        maxLines = 2,
                    )
                }
                // This string is struck through in the oldPrice colour. Each string is shown only
                // when it is non-empty, so empty values add no blank line.
                if (item.imageUrl.isNotEmpty()) {
                    Text(
                        modifier = Modifier,
                        text = item.imageUrl,
                        style = typography.body,
                        color = ShopColorProvider.current.oldPrice!!,
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
