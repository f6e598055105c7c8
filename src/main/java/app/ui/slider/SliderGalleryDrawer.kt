/*
 * Draws one gallery card in the slider, choosing between two card composables by the slider
 * variant. Both branches take the title, exclusivity flag, large image URL, alt text and sponsors
 * from the gallery. Both also fill the card's slot with a gallery label showing the image count.
 * The branches differ in where the category name goes and which slider colors the label uses. A
 * click on either card passes the same gallery back to onClick.
 */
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
import app.slider2.SliderApp
import app.slider2.SliderItem
import app.slider2.SliderItemVariantA
import colors.slider.SliderColor
import ui.theme.AppTheme
import ui.theme.getSpacings

/**
 * The width and height arguments are not used for sizing here. They are passed on as the card's
 * index and selected index in variant A, and as firstId and secondId in variant B.
 */
@Composable
fun drawGallery(
    gallery: Gallery, modifier: Modifier, sliderVariant: SliderApp,
    width: Int, height: Int, onClick: (Gallery) -> Unit
) {
    val objectStyle = AppTheme.LocalObjectStyle.current
    // Square-cornered themes get a zero-size label: a border radius of exactly 0f gives 0.dp,
    // while any other radius, say 8f, gives 32.dp. Both variants use this same size.
    val labelSize = if (objectStyle.borderRadius.radius == 0f) 0.dp else 32.dp

    when (sliderVariant) {
        SliderApp.A -> {
            // The Box adds no modifier of its own, and the caller's modifier goes to the card
            // itself.
            Box {
                // The label goes in the content slot, and its colors come from labelBackground and
                // labelText. Both must be non-null, because the !! throws a NullPointerException
                // otherwise. The colors are read when the slot is composed.
                SliderItemVariantA(
                    title = gallery.title,
                    overline = gallery.categoryName,
                    isExclusive = gallery.exclusiveContent,
                    imageUrl = gallery.image.resolveImageUrl(WallpaperSize.LARGE),
                    imageAlt = gallery.image.alt,
                    modifier = modifier,
                    index = width,
                    selectedIndex = height,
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
        // the caption, and subtitle is forced to an empty string.
        SliderApp.B -> {
            Box {
                // This is the same label as in variant A, with the same size and image count, and
                // the same non-null requirement on its two colors.
                SliderItem(
                    title = gallery.title,
                    subtitle = "",
                    exclusive = gallery.exclusiveContent,
                    imageUrl = gallery.image.resolveImageUrl(WallpaperSize.LARGE),
                    imageDescription = gallery.image.alt,
                    caption = gallery.categoryName,
                    modifier = modifier,
                    firstId = width,
                    secondId = height,
                    sponsors = gallery.sponsors,
                    trailing = {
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
