/*
 * Draws one gallery as a hero tile in the layout chosen by heroVariant. For variants A, B and C, a
 * Box stacks a variant-specific hero item under a GalleryLabel that shows the gallery's image
 * count. The label is drawn last, so it sits over the item's top-start corner. Every branch gives
 * the item the same gallery fields, the large wallpaper image URL and the image's alt text, and
 * passes taps on as the whole gallery. Theme values set the label's radius and offset.
 */
package app.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.football.model.HeroVariant
import app.football.model.WallpaperSize
import app.gallery.label.GalleryLabel
import app.navigation4.resolveImageUrl
import ui.theme.getObjectStyle
import ui.theme.getSpacings

/**
 * The three heroConfig strings are not read here; they go untouched to whichever hero item is
 * drawn.
 */
@Composable
internal fun heroGalleryItem(
    gallery: Gallery,
    heroVariant: HeroVariant,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: (Gallery) -> Unit,
) {
    // Without a border the label sits flush, otherwise it is indented
    val labelPadding =
        when (getObjectStyle().borderWidth.value == 0F) {
            // The theme's border width is compared to exactly 0F. A width of 0 gives 0.dp, and any
            // other width, such as 1dp, gives 32.dp. GalleryLabel receives this value as its
            // radius, not as padding.
            true -> 0.dp
            false -> 32.dp
        }
    val image = gallery.image

    // Any HeroVariant other than A, B or C falls into the empty else branch, so nothing is drawn
    // and onClick is never wired.
    when (heroVariant) {
        HeroVariant.A -> {
            Box(modifier = Modifier) {
                // The lambda wraps the item's no-argument click so the caller receives the gallery
                // that was tapped.
                GenericHeroItem(
                    title = gallery.title,
                    label = gallery.category,
                    imageUrl = image.resolveImageUrl(WallpaperSize.LARGE),
                    alternateUrl = image.alt,
                    isExclusive = gallery.exclusiveContent,
                    sponsors = gallery.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                    onClick = {
                        onClick(gallery)
                    },
                )

                GalleryLabel(
                    radius = labelPadding,
                    modifier =
                        Modifier.padding(
                            start = getSpacings().medium,
                            top = getSpacings().medium,
                        ),
                    count = gallery.totalImages,
                )
            }
        }

        // Variant B offsets the label by the large spacing, while A and C use the medium spacing.
        HeroVariant.B -> {
            Box(modifier = Modifier) {
                HeroItemVariantB(
                    title = gallery.title,
                    label = gallery.category,
                    imageUrl = image.resolveImageUrl(WallpaperSize.LARGE),
                    imageAlt = image.alt,
                    isExclusive = gallery.exclusiveContent,
                    sponsors = gallery.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                    onClick = {
                        onClick(gallery)
                    },
                )

                GalleryLabel(
                    radius = labelPadding,
                    modifier =
                        Modifier.padding(
                            start = getSpacings().large,
                            top = getSpacings().large,
                        ),
                    count = gallery.totalImages,
                )
            }
        }

        HeroVariant.C -> {
            Box(modifier = Modifier) {
                // The alt text goes in as placeholder and the exclusive flag as showExclusive; the
                // values match the other branches and only the parameter names differ.
                HeroItemVariantC(
                    title = gallery.title,
                    label = gallery.category,
                    image = image.resolveImageUrl(WallpaperSize.LARGE),
                    placeholder = image.alt,
                    showExclusive = gallery.exclusiveContent,
                    sponsors = gallery.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                    onClick = {
                        onClick(gallery)
                    },
                )

                GalleryLabel(
                    radius = labelPadding,
                    modifier =
                        Modifier.padding(
                            start = getSpacings().medium,
                            top = getSpacings().medium,
                        ),
                    count = gallery.totalImages,
                )
            }
        }

        else -> {}
    }
}
