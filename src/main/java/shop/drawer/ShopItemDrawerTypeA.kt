package shop.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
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
import app.ui.utils.ImageLoaderUtils.loadGifImage
import model2.LanguageItem
import ui.theme.AppTheme
import colors.ShopColorProvider
import ui.theme.getTypography

/**
 * Composable function to display a single shop item.
 *
 * It takes a [LanguageItem] and renders it in a card-like structure that
 * includes an image, title, and price information.
 *
 * @param item The [LanguageItem] to display.
 * @param fullWidth A boolean indicating whether the card should take up the full width of its container.
 *                  If false, a fixed width of 242dp is used.
 * @param onItemShopClick Callback triggered when the item is clicked and its name is not empty.
 */
@Composable
fun drawShopItem(
    item: LanguageItem,
    fullWidth: Boolean,
    onItemShopClick: (LanguageItem) -> Unit
) {
    // Get the current theme's object style to apply consistent shapes.
    val objectStyle = AppTheme.objectStyle

    // The same shape is passed to the card, so its corner radius follows the theme's card radius.
    val shape = RoundedCornerShape(objectStyle.borderRadius.card())

    // Clicks are only forwarded for items with a non-empty name.
    val cardModifier = Modifier
        .clickable {
            // The clickable modifier is attached whatever the name, so a tap on an item with an
            // empty name is still taken by the card but never reaches onItemShopClick.
            if(item.name.length > 0)
                onItemShopClick(item)
        }
        .then(if(fullWidth) Modifier.fillMaxWidth() else Modifier.width(242.dp))

    // Get the shop color set from the theme.
    val colors = ShopColorProvider.current

    // The card's height is split by the row weights 5 : 1.5 : 0.8 (sum 7.3), so the image row gets
    // about 68%, the title row about 21% and the price row about 11%. The `!!` on colors.card
    // throws a NullPointerException during composition if the theme leaves that color null.
    customCard(
        modifier = cardModifier,
        // Set the card's background color to the theme's `card` color.
        colors = CardDefaults.cardColors(containerColor = colors.card!!),
        shape = shape,
        enabled = true
    ) {
        // Use a Box to allow for layered layouts and alignment.
        Box(modifier = Modifier.fillMaxSize()) {

            // Main column to arrange the image and details vertically.
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // --- IMAGE SECTION ---
                // A dedicated Row for the image, allowing it to have a specific weight.
                Row(
                    modifier = Modifier
                        .weight(5f)
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 12.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Load the large variant of the item's image.
                    loadGifImage(
                        url = item.config.resolveImageUrl(WallpaperSize.LARGE),
                        modifier = Modifier.aspectRatio(0.75f),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter
                    )
                }

                // --- PRODUCT NAME SECTION ---
                // A Row to align and contain the product name.
                Row(
                    modifier = Modifier
                        .weight(1.5f),
                    horizontalArrangement = Arrangement.Start // Aligns content to the start of the row.
                ) {
                    // A Column to hold the product title.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Product Title Text
                        Text(
                            text = item.code,
                            // TYPOGRAPHY: Use the centralized body style from the theme.
                            style = getTypography().bodyStyle,
                            color = colors.title!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }
                }

                // A row for the price texts at the bottom.
                Row(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Display the secondary text, if it exists.
                    if (item.iconUrl.isNotEmpty()) {
                        // This text is composed only when item.iconUrl is non-empty. Its 12dp end
                        // padding keeps it apart from the struck-through text, and when it is
                        // absent that text starts at the row's 16dp start padding.
                        Text(
                            text = item.iconUrl,
                            style = getTypography().bodyStyle,
                            color = colors.description!!,
                            modifier = Modifier.padding(end = 12.dp)
                        )
                    }
                    // Display the old price with a strikethrough, if it exists.
                    if(item.imageUrl.isNotEmpty()) {
                        // Drawn only when item.imageUrl is non-empty. The line-through is set here
                        // as well as taking strikeStyle, so it shows even if that style carries no
                        // decoration. oldPriceColor is force-unwrapped and throws if null.
                        Text(
                            text = item.imageUrl,
                            style = getTypography().strikeStyle,
                            color = colors.oldPrice!!,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
            }
        }
    }
}
