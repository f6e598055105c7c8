/*
 * Draws one news card in the slider, picking the card composable by slider variant. Unlike
 * galleries, news cards get no extra label slot. Both variants take the same title, large image,
 * alt text, sponsors and category name. Variant B also shows the news date as its subtitle.
 */
package app.ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.slider2.SliderApp
import app.slider2.SliderItem
import app.slider2.SliderItemVariantA
import news.News

/**
 * As in drawGallery, width and height are forwarded as the card's index pair rather than used as
 * dimensions.
 */
@Composable
fun drawNews(
    news: News, modifier: Modifier, sliderVariant: SliderApp,
    width: Int, height: Int, onClick: (News) -> Unit
) {
    // The image and main category are read once and shared by both branches. Alt text comes from
    // the news item itself, not from its image.
    val imageData = news.image
    val category = news.mainCategory
    when (sliderVariant) {
        SliderApp.A -> {
            // The page index and the selected index decide whether the card shows as selected.
            // Category name is the overline.
            SliderItemVariantA(
                title = news.title,
                overline = category.name,
                isExclusive = news.exclusiveContent,
                imageUrl = imageData.resolveImageUrl(WallpaperSize.LARGE),
                imageAlt = news.alt,
                modifier = modifier,
                index = width,
                selectedIndex = height,
                sponsors = news.sponsor,
                content = null,
                onClick = { onClick(news) }
            )
        }
        // Variant B puts the category in the caption and passes a null trailing slot, so the card
        // gets no trailing content.
        SliderApp.B -> {
            SliderItem(
                title = news.title,
                subtitle = news.date,
                exclusive = news.exclusiveContent,
                imageUrl = imageData.resolveImageUrl(WallpaperSize.LARGE),
                imageDescription = news.alt,
                caption = category.name,
                modifier = modifier,
                firstId = width,
                secondId = height,
                sponsors = news.sponsor,
                trailing = null,
                onClick = { onClick(news) }
            )
        }
    }
}
