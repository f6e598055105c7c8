/*
 * Draws a fixed-height, clickable gallery card. The gallery image fills the card and a black
 * vertical gradient darkens it. An image-count label sits top-left, exclusive and sponsor tags
 * top-right, and title, category and publish date stack bottom-left. The theme's corner radius
 * shapes the card and decides the label's radius.
 */
package gallery.ui.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.gallery.label.GalleryLabel
import app.sponsors.SponsorComponent
import app.ui.components.customCard
import app.ui.utils.displayExclusiveContentTag
import ui.theme.Theme
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun GalleryVariantANoColor(
    gallery: Gallery,
    height: Dp,
    modifier: Modifier,
    onClick: ((Gallery) -> Unit)?
) {
    // The object style is read once, so the card shape and the label radius come from the same
    // corner radius.
    val style = Theme.objectStyle
    val shape = RoundedCornerShape(style.borderRadius.cornerRadius())
    // The caller's modifier comes before the given height. The click handler is attached even when
    // onClick is null, so a tap then does nothing.
    customCard(
        modifier = modifier.height(height).clickable { if (onClick != null) onClick(gallery) },
        shape = shape,
        enabled = true,
    ) {
        var labelHeight = 32.dp
        // A square-cornered theme (radius 0) also gives the label a 0.dp radius; any other radius,
        // such as 8.dp, keeps the fixed 32.dp.
        if (style.borderRadius.cornerRadius().value == 0f) {
            labelHeight = 0.dp
        }
        // Children of this Box are drawn in order, each over the last: image, gradient, label,
        // tags and then the text.
        Box(modifier = Modifier.fillMaxSize()) {
            GalleryVariantImage(gallery)
            // The gradient goes from 20% black at the top to 90% black at the bottom, darkest
            // where the title and date are drawn.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(0.2f), Color.Black.copy(0.9f)
                            ),
                        )
                    )
            )
            // The label has no align, so it sits at the Box's top-start corner, inset by medium
            // spacing.
            GalleryLabel(
                radius = labelHeight,
                modifier = Modifier
                    .padding(
                        top = spacings.medium,
                        start = spacings.medium
                    )
                    .run { this },
                cardBackground = colors.label.background,
                cardContent = colors.label.text,
                count = gallery.totalImages,
            )
            // The tags go top-right, and the Row stays empty when the gallery is neither exclusive
            // nor sponsored.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .run {
                        this
                            .padding(spacings.small)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (gallery.exclusiveContent) {
                    displayExclusiveContentTag(true)
                }
                // The sponsor component is drawn only when a campaign is set, and it is given the
                // gallery id.
                gallery.campaign?.let {
                    SponsorComponent(
                        campaign = it,
                        id = gallery.id
                    )
                }
            }
            // A full-size box with BottomStart alignment pushes the text column to the
            // bottom-left, inset on every side except the top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = spacings.medium,
                        end = spacings.medium,
                        bottom = spacings.medium
                    ), contentAlignment = Alignment.BottomStart
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        modifier = Modifier
                            .padding(bottom = spacings.small)
                            .run { this },
                        text = gallery.title,
                        style = typography.title,
                        color = colors.text.title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )

                    Row(horizontalArrangement = Arrangement.Start) {
                        // An empty category skips both its text and its end padding, so the date
                        // starts at the row's left edge.
                        if (gallery.category.isNotEmpty()) {
                            Text(
                                modifier = Modifier
                                    .padding(end = spacings.small)
                                    .run { this },
                                text = gallery.category,
                                style = typography.category,
                                color = colors.text.subtitle
                            )
                        }
                        // The publish date is shown exactly as stored, with no formatting.
                        Text(
                            text = gallery.publishedAt,
                            style = typography.publishedAt,
                            color = colors.text.subtitle
                        )
                    }
                }
            }
        }
    }
}
