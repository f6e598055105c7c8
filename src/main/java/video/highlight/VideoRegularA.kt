/*
 * Draws a horizontal video card: a fixed-width image with an optional exclusive tag and sponsor
 * overlay, followed by a text column with the title, category and publish date. VideoRegularA
 * builds the clickable card and passes the same Video to TextSide for the text. Colors come from
 * getRegularItemVideo() and are force-unwrapped, so each one must be set in the theme or rendering
 * throws.
 */
package video.highlight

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Video
import app.ui.components.CustomCard
import app.sponsors.SponsorComponent
import app.theme.videos.getRegularItemVideo
import ui.theme.Theme
import ui.theme.getSpacings
import ui.theme.getTypography
import common.video.ui.VideoImage
import ads.AppColors
import app.ui.utils.displayExclusiveContentTag

@Composable
public fun TextSide(
    video: Video,
) {
    // The fixed 104dp height lets the weighted bottom Row take the leftover space, which pushes
    // the category and date to the lower edge below a title of at most two lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(104.dp)
            .padding(getSpacings().padding),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = video.title,
            color = getRegularItemVideo().cardTitleColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().itemTitle
        )

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Bottom
        ) {
            val category = video.mainCategory
            // Skips the category label when its name is empty, so the date then starts at the
            // row's left edge.
            if (category.name.length > 0) {
                Text(
                    text = category.name,
                    color = getRegularItemVideo().cardCategoryColor!!,
                    modifier = Modifier.padding(end = getSpacings().padding),
                    style = getTypography().itemCategory
                )
            }

            // Shown in every case, as the publishedAt string with no formatting applied here.
            Text(
                text = video.publishedAt,
                color = getRegularItemVideo().cardDateColor!!,
                style = getTypography().itemDate
            )
        }
    }
}

@Composable
fun VideoRegularA(
    video: Video,
    onClick: ((Video) -> Unit)?
) {
    val objectStyle = Theme.objectStyle
    val shape = RoundedCornerShape(objectStyle.borderRadius.card())

    // The whole card is clickable, and with a null onClick a tap is still handled but does
    // nothing.
    CustomCard(
        modifier = Modifier.fillMaxSize()
            .clickable {
                onClick?.invoke(video)
            },
        shape = shape,
        enabled = true
    ) {
        Row(
            modifier = Modifier.background(AppColors.cardBackground()),
            horizontalArrangement = Arrangement.Start
        ) {
            // The image column is a fixed 156dp wide, and the overlays below draw on top of the
            // image in declaration order.
            Box(modifier = Modifier.width(156.dp)) {
                VideoImage(video, Modifier.fillMaxSize())

                // The exclusive tag sits in the top-right corner of the image.
                if (video.exclusiveContent) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                        displayExclusiveContentTag(false)
                    }
                }

                // The sponsor overlay appears only when a campaign is present, anchored
                // bottom-left with padding inside the image box.
                video.campaign?.let { campaign ->
                    SponsorComponent(
                        campaign = campaign,
                        id = video.id,
                        modifier = Modifier.padding(getSpacings().padding)
                            .align(Alignment.BottomStart)
                    )
                }
            }

            // The text column fills the width left beside the image.
            TextSide(video = video)
        }
    }
}
