/*
 * Draws one store article as a Material card. A square cropped image sits on top, the item's code
 * is a title of up to two lines, and a row below holds up to two more texts from the item. Colours
 * come from ShopColorProvider and the corner radius from LocalObjectStyle, both read during
 * composition. The card's only output is a click, which hands the same item back to
 * onItemShopClick.
 */
package shop.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

/**
 * Store card B: the article's square image with its name and prices below. The whole card opens
 * the article; it takes the row's width when it is the only article.
 */
@Composable
fun ShopItemDrawerTypeB(
    item: LanguageItem,
    fullWidth: Boolean,
    onItemShopClick: (LanguageItem) -> Unit,
) {
    val colors = ShopColorProvider.current
    // Every colour this card reads is force-unwrapped. The provider must supply card, title,
    // description and oldPrice, or composition throws. Without fullWidth the card is a fixed 176dp
    // wide.
    customCard(
        modifier = Modifier
            .clickable { onItemShopClick(item) }
            .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(176.dp)),
        colors = CardDefaults.cardColors(containerColor = colors.card!!),
        shape = RoundedCornerShape(LocalObjectStyle.current.borderRadius.cardRadius()),
        enabled = true,
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // An aspect ratio of 1 makes the image as tall as it is wide, so a 176dp card gets a
            // 176dp image. Crop fills that square, and TopCenter keeps the top of a taller
            // picture.
            ImageLoaderUtils.loadGifImage(
                url = item.config.resolveImageUrl(WallpaperSize.LARGE),
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
            )
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                text = item.code,
                style = typography.body,
                color = colors.title!!,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each text is shown only when its string is non-empty. spacedBy adds the 8dp gap
                // only between texts that are shown, and with both empty the row keeps just its
                // 12dp bottom padding.
                if (item.iconUrl.isNotEmpty()) {
                    Text(text = item.iconUrl, style = typography.body, color = colors.description!!, maxLines = 1)
                }
                if (item.imageUrl.isNotEmpty()) {
                    // The imageUrl text is struck through and drawn in the oldPrice colour, while
                    // the iconUrl text above uses the description colour.
                    Text(
                        text = item.imageUrl,
                        style = typography.body,
                        color = colors.oldPrice!!,
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
