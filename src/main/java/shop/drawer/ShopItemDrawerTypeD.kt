/*
 * Renders one shop item as a Compose tile that reports taps through a callback. The item's config
 * supplies the image URL, its code becomes the title, and a second text block is added only when
 * imageUrl or iconUrl holds text. Colors, typography, corner radius and spacing are read from
 * theme helpers during composition, so the tile follows whatever theme is current.
 */
package shop.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import ui.theme.LocalSpacings
import ui.theme.getObjectStyle
import ui.theme.getTypography

/**
 * Shop tile: a clickable card with a cropped image, the item's code below it, then up to two
 * optional text lines. Each color from ShopColorProvider.current is unwrapped with !!, so a null
 * color throws instead of falling back.
 */
@Composable
fun ShopItemDrawerTypeD(
    index: Int,
    item: LanguageItem,
    fillWidth: Boolean,
    onItemShopClick: (LanguageItem) -> Unit,
) {
    // Odd items are shifted down to produce a staggered layout
    val topPadding = if (index % 2 == 0) 0.dp else 72.dp
    // When fillWidth is false, IntrinsicSize.Min sizes the column to its children's minimum
    // intrinsic width, so the texts wrap to roughly the card's width instead of stretching the
    // column.
    Column(
        modifier =
            Modifier
                .padding(top = topPadding)
                .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.width(IntrinsicSize.Min)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shape is built once per composition and passed to the card, so the corner radius
        // comes from the theme's card setting.
        val shape = RoundedCornerShape(getObjectStyle().cornerRadius.card())
        // The aspect ratio 0.75 is width over height, so with a 176 dp height the card would be
        // 132 dp wide. The trailing width modifier then applies either full width or 136 dp,
        // depending on fillWidth.
        customCard(
            modifier =
                Modifier
                    .aspectRatio(0.75f)
                    .height(176.dp)
                    .fillMaxWidth()
                    .clickable {
                        // The whole item is passed back unchanged, leaving the caller to decide
                        // what a tap means.
                        onItemShopClick(item)
                    }.then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.width(136.dp)),
            colors =
                CardDefaults.cardColors(
                    containerColor = ShopColorProvider.current.card!!,
                ),
            shape = shape,
            enabled = true,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                // Spacings are read inside the card so the image inset uses the theme's size30
                // value.
                val spacings = LocalSpacings.current
                // Crop with TopCenter alignment keeps the top of the image when it does not match
                // the 0.75 ratio.
                ImageLoaderUtils.loadGifImage(
                    url = item.config.resolveImageUrl(WallpaperSize.LARGE),
                    modifier =
                        Modifier
                            .padding(spacings.size30)
                            .aspectRatio(0.75f)
                            .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )
            }
        }

        Row(modifier = Modifier.padding(start = 4.dp, top = 8.dp), horizontalArrangement = Arrangement.Start) {
            // The code is capped at two lines and ellipsized, so long codes never push the text
            // below it further down.
            Text(
                text = item.code,
                color = ShopColorProvider.current.title!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style =
                    getTypography().titleText,
            )
        }
        // The outer check skips the padded column entirely when both strings are empty, so no 12
        // dp gap is left under the title.
        if (item.imageUrl.isNotEmpty() || item.iconUrl.isNotEmpty()) {
            Column(modifier = Modifier.padding(start = 4.dp, top = 12.dp), verticalArrangement = Arrangement.Top) {
                if (item.imageUrl.isNotEmpty()) {
                    // This line is struck through and uses the oldPrice color, and it is placed
                    // above the iconUrl line when both are present.
                    Text(
                        text = item.imageUrl,
                        color = ShopColorProvider.current.oldPrice!!,
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 2,
                        style = getTypography().strikethroughText,
                    )
                }
                if (item.iconUrl.isNotEmpty()) {
                    // The 12 dp end padding keeps this text off the right edge, and it is still
                    // limited to two lines.
                    Text(
                        text = item.iconUrl,
                        modifier = Modifier.padding(end = 12.dp),
                        color = ShopColorProvider.current.description!!,
                        maxLines = 2,
                        style = getTypography().detailText,
                    )
                }
            }
        }
    }
}
