/*
 * Draws a square, clickable gallery card by stacking layers in one Box: a cropped image, a dark
 * vertical gradient, an image-count label, a top-right row with an optional exclusive tag and
 * sponsor, and a bottom text block with title, category and date. GalleryVariantA builds the card
 * and calls GalleryVariantImage for the bottom layer. Colours come from galleryColors, and
 * spacing, type and corner radius from Theme. Each element carries a fixed contentDescription that
 * works as a test tag.
 */
package gallery.ui.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.football.model.WallpaperSize
import app.gallery.label.GalleryLabel
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import gallery.colors.galleryColors
import ui.theme.Theme

@Composable
fun GalleryVariantA(gallery: Gallery, height: Dp, modifier: Modifier, onClick: ((Gallery) -> Unit)?) {
    val shape = RoundedCornerShape(Theme.objectStyle.card.borderRadius)

    // The clickable is always attached, so a card with a null onClick still reacts to taps but
    // runs nothing.
    customCard(
        modifier = modifier
            .aspectRatio(1f)
            .height(height)
            .clickable { onClick?.invoke(gallery) }
            .semantics { contentDescription = "galleryCardVariantATestTag" },
        shape = shape,
        enabled = true
    ) {
        // Box children paint in declaration order, so each layer below covers the ones before it;
        // reordering them changes what stays visible.
        Box(modifier = Modifier.fillMaxSize()) {
            // Square cards get a flat label, rounded cards a 32dp one
            val labelHeight = if (Theme.objectStyle.card.borderRadius == 0.dp) 0.dp else 32.dp

            GalleryVariantImage(gallery)

            // The gradient runs from 20% black at the top to 90% black at the bottom, so the title
            // and date block sits on the darkest part of the image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.9f)),
                            startY = 0f
                        )
                    )
            )

            // galleryColors must provide both pill colours, because the !! throws a
            // NullPointerException when either is null; the same holds for the title, category and
            // date colours below.
            GalleryLabel(
                labelHeight,
                Modifier
                    .padding(start = Theme.spacings.medium, top = Theme.spacings.medium)
                    .semantics { contentDescription = "galleryLabelTestTag" },
                galleryColors.pillColor!!,
                galleryColors.pillBackgroundColor!!,
                gallery.totalImages
            )

            // The exclusive tag shows only when exclusiveContent is true, and the sponsor only
            // when campaign is non-null. When both are present, the tag sits left of the sponsor,
            // pinned to the top-right corner.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Theme.spacings.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (gallery.exclusiveContent) {
                    displayExclusiveContentTag(true)
                }
                gallery.campaign?.let {
                    SponsorComponent(it, id = gallery.id)
                }
            }

            // The padding covers only the start, end and bottom, and BottomStart alignment anchors
            // the column to the lower-left corner, leaving the area above it free for the label
            // and tag row.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = Theme.spacings.medium,
                        end = Theme.spacings.medium,
                        bottom = Theme.spacings.medium
                    ),
                contentAlignment = Alignment.BottomStart
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Titles longer than two lines are cut with an ellipsis, which keeps the
                    // block's height bounded.
                    Text(
                        text = gallery.title,
                        modifier = Modifier
                            .padding(bottom = Theme.spacings.small)
                            .semantics { contentDescription = "galleryTitleTestTag" },
                        color = galleryColors.regularTitleColorA!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Theme.typography.titleSmall
                    )
                    Row {
                        // An empty category is skipped entirely. The gap before the date belongs
                        // to the category's end padding, so in that case the date starts flush at
                        // the left edge.
                        if (gallery.category.isNotEmpty()) {
                            Text(
                                text = gallery.category,
                                modifier = Modifier
                                    .padding(end = Theme.spacings.small)
                                    .semantics { contentDescription = "galleryCategoryTestTag" },
                                color = galleryColors.regularCategoryColorA!!,
                                style = Theme.typography.labelMedium
                            )
                        }
                        Text(
                            text = gallery.publishedAt,
                            modifier = Modifier.semantics { contentDescription = "galleryDateTestTag" },
                            color = galleryColors.regularDateColorA!!,
                            style = Theme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loads the large wallpaper-size URL and crops it to fill the square. The TopCenter alignment
 * keeps the top of the picture and trims from the bottom and sides.
 */
@Composable
fun GalleryVariantImage(gallery: Gallery) {
    ImageLoaderUtils.loadGifImage(
        url = gallery.image.resolveImageUrl(WallpaperSize.LARGE),
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .semantics { contentDescription = "galleryVariantImageTestTag" },
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter,
    )
}
