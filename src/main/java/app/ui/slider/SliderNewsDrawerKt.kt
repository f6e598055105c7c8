package app.ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.slider2.ApiSliderColorVariant
import app.slider2.SliderItemVariantA
import app.slider2.SliderItemVariantB
import news.News

@Composable
fun drawNews(
    news: News, modifier: Modifier, sliderVariant: ApiSliderColorVariant,
    width: Int, height: Int, onClick: (News) -> Unit
) {
    // Image and main category are read once and shared by both branches.
    val imageData = news.image
    val category = news.mainCategory
    when (sliderVariant) {
        ApiSliderColorVariant.A -> {
            // No width or height is passed here, so variant A falls back on SliderItem's own
            // sizing. Those arguments only affect variant B. Category name is the subtitle.
            SliderItemVariantA.SliderItem(
                title = news.title,
                subtitle = category.name,
                exclusiveContent = news.exclusiveContent,
                imageUrl = imageData.resolveImageUrl(WallpaperSize.LARGE),
                imageAlt = news.alt,
                modifier = modifier,
                sponsors = news.sponsor,
                content = null,
                onClick = { onClick(news) }
            )
        }
        ApiSliderColorVariant.B -> {
            // In variant B the category has its own slot and the date becomes the subtitle.
            // Neither variant draws an overlay.
            SliderItemVariantB.SliderItem(
                title = news.title,
                category = category.name,
                exclusiveContent = news.exclusiveContent,
                imageUrl = imageData.resolveImageUrl(WallpaperSize.LARGE),
                imageAlt = news.alt,
                subtitle = news.date,
                modifier = modifier,
                width = width,
                height = height,
                sponsors = news.sponsor,
                content = null,
                onClick = { onClick(news) }
            )
        }
    }
}
