/*
 * Renders one gallery card in Compose: a square image with overlays on top, then a text block of
 * title, optional category and publication date below it. The whole card is a single click target
 * that hands the gallery to the caller's optional handler. Every colour read from galleryColors is
 * force-unwrapped, so a null colour throws a NullPointerException during composition. Each element
 * carries a fixed contentDescription string so it can be found through semantics.
 */
package gallery.ui.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.sponsors.SponsorComponent
import app.gallery.label.GalleryLabel
import app.ui.components.CustomCard
import app.ui.utils.displayExclusiveContentTag
import gallery.colors.galleryColors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Variant C: a square image with the image count label and, in the top end corner,
 * the exclusive content tag and the sponsor. Title, category and publication date
 * follow below the image.
 */
@Composable
@Suppress("LongMethod")
fun GalleryVariantC(gallery: Gallery, modifier: Modifier, cardHeight: Dp, alpha: Float, onClick: ((Gallery) -> Unit)?) {
    // The click handler is always attached. When onClick is null, a tap is still consumed but
    // nothing is invoked.
    Box(
        modifier =
            modifier
                .clickable(
                    onClick = {
                        onClick?.invoke(gallery)
                    },
                ).semantics { contentDescription = "galleryCardVariantCTestTag" },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Box {
                Column(verticalArrangement = Arrangement.Top) {
                    // Image (full)
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // aspectRatio(1f) sets the height equal to the width that fillMaxWidth
                        // gives the parent Box, so the image area is always square.
                        CustomCard(
                            modifier = Modifier.aspectRatio(1f),
                            shape = RoundedCornerShape(objectStyle.card.cornerRadius),
                            enabled = false,
                        ) {
                            GalleryVariantImage(gallery = gallery)
                        }

                        // The offset passed to GalleryLabel depends on the card shape. For
                        // example, a cornerRadius of 12.dp gives 32.dp, while square corners
                        // (0.dp) give 0.dp.
                        val paddingTop =
                            if (objectStyle.card.cornerRadius == 0.dp) {
                                0.dp
                            } else {
                                32.dp
                            }

                        // Children of a Box stack in call order, so the label is drawn after the
                        // image card and sits above it. Box's default TopStart alignment puts it
                        // at the top start corner, inset by spacings.medium.
                        GalleryLabel(
                            paddingTop,
                            Modifier
                                .padding(
                                    start = spacings.medium,
                                    top = spacings.medium,
                                ).semantics { contentDescription = "galleryLabelTestTag" },
                            galleryColors.pillColor!!,
                            galleryColors.pillBackgroundColor!!,
                            gallery.totalImages,
                        )

                        // This Row shares the image Box and aligns TopEnd, so it overlays the
                        // image's top end corner. Because it is declared last, it is drawn above
                        // the label if the two overlap.
                        Row(
                            modifier =
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(spacings.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The exclusive tag appears only for exclusive content. Within the Row
                            // it comes before the sponsor, on the start side.
                            if (gallery.exclusiveContent) {
                                displayExclusiveContentTag(true)
                            }

                            // The sponsor is shown only when the gallery has a campaign, and it is
                            // given the gallery id along with it.
                            gallery.campaign?.let {
                                SponsorComponent(
                                    campaign = it,
                                    id = gallery.id,
                                )
                            }
                        }
                    }

                    // This block follows the image Box inside the enclosing Column, so the text
                    // always sits below the square image and never over it.
                    Box {
                        Column(verticalArrangement = Arrangement.Top) {
                            // The title is capped at two lines, with an ellipsis on overflow,
                            // which keeps long titles from changing the card's layout.
                            Text(
                                text = gallery.title,
                                modifier =
                                    Modifier
                                        .padding(
                                            top = spacings.small,
                                            bottom = spacings.small,
                                        ).semantics { contentDescription = "galleryTitleVariantCTestTag" },
                                color = galleryColors.regularTitleColorC!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = typography.cardTitle,
                            )

                            Row {
                                // An empty category leaves out this Text and its end padding, so
                                // the date then starts at the beginning of the row.
                                if (gallery.category.isNotEmpty()) {
                                    Text(
                                        text = gallery.category,
                                        modifier =
                                            Modifier
                                                .padding(end = spacings.small)
                                                .semantics { contentDescription = "galleryCategoryVariantCTestTag" },
                                        color = galleryColors.regularCategoryColorC!!,
                                        style = typography.cardCategory,
                                    )
                                }

                                // publishedAt is displayed exactly as the model supplies it, with
                                // no formatting applied here.
                                Text(
                                    text = gallery.publishedAt,
                                    modifier = Modifier.semantics { contentDescription = "galleryPublishedAtVariantCTestTag" },
                                    color = galleryColors.regularDateColorC!!,
                                    style = typography.cardDate,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
