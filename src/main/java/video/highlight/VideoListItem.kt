/*
 * Draws one video row, 88dp tall, with a thumbnail card on the left and the video's text beside
 * it. The thumbnail stacks the image, an exclusive-content tag when flagged, a sponsor badge when
 * a campaign exists, and a duration label. The theme's card corner radius shapes the card and also
 * decides the label's bottom offset. Tapping anywhere in the row passes the video to the optional
 * callback.
 */
package video.highlight

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.model.Video
import app.sponsors.SponsorComponent
import app.ui.components.customCard
import app.ui.utils.displayExclusiveContentTag
import common.video.ui.DurationLabel
import common.video.ui.VideoImage
import ui.theme.AppTheme
import ui.theme.objectStyle

@Composable
fun VideoItem(
    video: Video,
    onClick: ((Video) -> Unit)?,
) {
    // With the 16:9 card filling this width, its height is 156 × 9 / 16 = 87.75dp, which fits
    // inside the 88dp box.
    val imageSpace = 156.dp
    // Square cards need no extra bottom space for the duration label
    val durationOffset: Dp = if (objectStyle.card.cornerRadius.value == 0f) 0.dp else 32.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .clickable {
                // The row stays clickable even when onClick is null; a tap then does nothing.
                onClick?.invoke(video)
            }
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {

            Box(modifier = Modifier.width(imageSpace).height(88.dp)) {

                // All four corners use the same themed radius, so a radius of 0 gives a square
                // card and a zero duration offset.
                val shape = RoundedCornerShape(
                    topStart = objectStyle.card.cornerRadius,
                    topEnd = objectStyle.card.cornerRadius,
                    bottomStart = objectStyle.card.cornerRadius,
                    bottomEnd = objectStyle.card.cornerRadius,
                )

                customCard(
                    modifier = Modifier.aspectRatio(ratio = 16f / 9f),
                    shape = shape,
                    enabled = false,
                ) {
                    Box {

                        VideoImage(
                            video = video,
                            modifier = Modifier
                                .fillMaxSize()
                                .aspectRatio(ratio = 16f / 9f)
                        )

                        if (video.exclusiveContent) {
                            // The full-width box with TopEnd alignment pins the tag to the image's
                            // top trailing corner.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.TopEnd,
                            ) {
                                displayExclusiveContentTag(isLarge = false)
                            }
                        }

                        // Without a campaign no sponsor overlay is drawn; with one, the badge is
                        // padded in from the bottom start corner.
                        video.campaign?.let { campaign ->
                            Box(
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                SponsorComponent(
                                    campaign = campaign,
                                    id = video.id,
                                    modifier = Modifier
                                        .padding(all = AppTheme.spacings.size20)
                                        .align(Alignment.BottomStart),
                                )
                            }
                        }

                    }

                    // The label sits after the image stack in the card content and gets the offset
                    // as a plain Float, 0 or 32.
                    DurationLabel(
                        durationOffset.value
                    )
                }
            }

            // The text part follows the 156dp thumbnail box in the row.
            TextSide(video = video)

        }

    }
}
