package app.ui.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.football.model.WallpaperSize
import app.gallery.label.GalleryLabel
import app.navigation4.resolveImageUrl
import app.slider2.ApiSliderColorVariant
import app.slider2.SliderItemVariantA
import app.slider2.SliderItemVariantB
import colors.slider.SliderColor
import ui.theme.AppTheme
import ui.theme.getSpacings

/**
 * Draws one gallery as a slider card in variant A or B. Both variants overlay a GalleryLabel with
 * totalImages, inset by the small spacing, and pass the gallery itself to onClick.
 */
@Composable
fun drawGallery(
    gallery: Gallery, modifier: Modifier, sliderVariant: ApiSliderColorVariant,
    width: Int, height: Int, onClick: (Gallery) -> Unit
) {
    val objectStyle = AppTheme.LocalObjectStyle.current
    // A theme with a corner radius of exactly 0f gets a 0.dp label; any other radius, however
    // small, gets 32.dp.
    val labelSize = if (objectStyle.borderRadius.radius == 0f) 0.dp else 32.dp

    when (sliderVariant) {
        // Variant A colours the label with labelBackground and labelText. The !! throws if the
        // current slider colours leave either null.
        ApiSliderColorVariant.A -> {
            Box {
                SliderItemVariantA.SliderItem(
                    title = gallery.title,
                    subtitle = gallery.categoryName,
                    exclusiveContent = gallery.exclusiveContent,
                    imageUrl = gallery.image.resolveImageUrl(WallpaperSize.LARGE),
                    imageAlt = gallery.image.alt,
                    modifier = modifier,
                    width = width,
                    height = height,
                    sponsors = gallery.sponsors,
                    content = {
                        val sliderColor = SliderColor.getSliderColors()
                        GalleryLabel(
                            modifier = Modifier.padding(start = getSpacings().small, top = getSpacings().small),
                            size = labelSize,
                            count = gallery.totalImages,
                            colorBg = sliderColor.labelBackground!!,
                            colorText = sliderColor.labelText!!
                        )
                    },
                    onClick = { onClick(gallery) }

                )
            }
        }

        // Variant B uses selectedBackground and selectedText instead. categoryName goes to
        // category, and subtitle is forced to an empty string.
        ApiSliderColorVariant.B -> {
            Box {
                SliderItemVariantB.SliderItem(
                    title = gallery.title,
                    category = gallery.categoryName,
                    exclusiveContent = gallery.exclusiveContent,
                    imageUrl = gallery.image.resolveImageUrl(WallpaperSize.LARGE),
                    imageAlt = gallery.image.alt,
                    subtitle = "",
                    modifier = modifier,
                    width = width,
                    height = height,
                    sponsors = gallery.sponsors,
                    content = {
                        val sliderColor = SliderColor.getSliderColors()
                        GalleryLabel(
                            modifier = Modifier.padding(start = getSpacings().small, top = getSpacings().small),
                            size = labelSize,
                            count = gallery.totalImages,
                            colorBg = sliderColor.selectedBackground!!,
                            colorText = sliderColor.selectedText!!
                        )
                    },
                    onClick = { onClick(gallery) }
                )
            }
        }
    }
}
