/*
 * Renders a gallery as a tappable card with a square image area on top and a caption area below.
 * The two areas round their corners separately, top and bottom, so together they form one card
 * outline. The image area layers three things in a Box: the square image card, a count label at
 * its top start, and a top-end row holding the exclusive tag and the sponsor. Corner radius,
 * spacings and gallery colors are read from the theme inside the composition, so changing them
 * restyles every card.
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
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.gallery.label.GalleryLabel
import app.sponsors.SponsorComponent
import app.ui.components.CustomCard
import app.ui.utils.displayExclusiveContentTag
import gallery.colors.getGalleryColors
import ui.theme.Theme
import ui.theme.getObjectStyle
import ui.theme.getSpacings

/**
 * Taps pass the whole gallery to onClick. When onClick is null, the card still takes clicks but
 * invokes nothing.
 */
@Composable
fun GalleryVariantB(
    gallery: Gallery,
    modifier: Modifier,
    width: Dp?,
    weight: Float,
    onClick: ((Gallery) -> Unit)?
) {
    val objectStyle = Theme.objectStyle
    // All four corners use the theme radius. For a radius of 12.dp, every corner rounds by 12.dp,
    // matching the image card's top corners and the caption card's bottom corners.
    val shape = RoundedCornerShape(objectStyle.borderRadius.cornerRadius())

    // contentDescription is set to a fixed tag string that is the same for every gallery, so it
    // identifies the card type rather than the gallery.
    CustomCard(
        modifier = modifier.clickable {
            onClick?.invoke(gallery)
        }.semantics { contentDescription = "galleryCardVariantBTestTag" }.clickable {
            onClick?.invoke(gallery)
        },
        shape = shape,
        enabled = true,
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {

                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        // aspectRatio(1f) makes the image area as tall as it is wide. The !! on
                        // cardBgColorB throws a NullPointerException during composition if that
                        // color is null; the pill colors below behave the same way.
                        CustomCard(
                            colors = CardDefaults.cardColors(
                                containerColor = getGalleryColors().cardBgColorB!!
                            ),
                            modifier = Modifier.aspectRatio(1f),
                            shape = RoundedCornerShape(
                                topStart = getObjectStyle().borderRadius.cornerRadius(),
                                topEnd = getObjectStyle().borderRadius.cornerRadius(),
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            ),
                            enabled = true,
                        ) {
                            GalleryVariantImage(gallery = gallery)
                        }

                        // The label follows the theme: square when borderRadius.cornerRadius() is 0.dp,
                        // otherwise a fixed 32.dp pill regardless of the actual radius.
                        GalleryLabel(
                            radius = if (getObjectStyle().borderRadius.cornerRadius() == 0.dp)
                                0.dp
                            else 32.dp,
                            count = gallery.totalImages,
                            cardBackground = getGalleryColors().pillBackgroundColor!!,
                            cardContent = getGalleryColors().pillColor!!,
                            modifier = Modifier
                                .padding(
                                    start = getSpacings().gutter,
                                    top = getSpacings().gutter
                                )
                                .semantics { contentDescription = "galleryLabelTestTag" },
                        )

                        // The label has no alignment, so Box places it at TopStart. This row is
                        // aligned TopEnd and inset by the edge spacing, and both are drawn after
                        // the image, so they sit on top of it.
                        Row(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(getSpacings().edge),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The tag shows only for exclusive galleries, and the sponsor only
                            // when a campaign exists, so the row can be empty.
                            if (gallery.exclusiveContent) {
                                displayExclusiveContentTag(true)
                            }

                            // Reading campaign into a local val lets the null check smart-cast it
                            // to non-null for SponsorComponent.
                            val campaignState = gallery.campaign
                            if (campaignState != null) {
                                SponsorComponent(
                                    campaign = campaignState,
                                    id = gallery.id,
                                )
                            }
                        }
                    }

                    // The caption card uses the same background color as the image card, with
                    // square top corners and rounded bottom corners, so the two cards join flush
                    // as one surface.
                    CustomCard(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = getGalleryColors().cardBgColorB!!
                        ),
                        shape = RoundedCornerShape(
                            bottomStart = getObjectStyle().borderRadius.cornerRadius(),
                            bottomEnd = getObjectStyle().borderRadius.cornerRadius(),
                            topStart = 0.dp,
                            topEnd = 0.dp
                        ),
                        enabled = true,
                    ) {
                        // The caption receives the whole gallery and decides for itself which
                        // fields to show.
                        VariantBCaptionContent(
                            item = gallery,
                        )
                    }
                }
            }
        }
    }
}
