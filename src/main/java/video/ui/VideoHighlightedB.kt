/*
 * Draws one highlighted video card: a 16:9 image card with overlays, then the title, then a row
 * with the category and the publish date. The whole outer box is the click target and passes the
 * same video back through the optional callback. The card either fills the available width or is
 * fixed at 282dp. It is at least 262dp tall.
 */
package video.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Video
import app.sponsors.SponsorComponent
import app.theme.videos.VideosColors
import app.ui.components.customCard
import app.ui.utils.displayExclusiveContentTag
import common.video.ui.DurationLabel
import common.video.ui.PlayButton
import common.video.ui.VideoImage
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun VideoItemB(
    video: Video,
    isFullWidth: Boolean = false,
    onVideoClick: ((video: Video) -> Unit)?
) {
    Box(
        modifier = Modifier
            .heightIn(min = 262.dp)
            .clickable {
                // If the callback is null, the box stays clickable, but a tap does nothing.
                onVideoClick?.invoke(video)
            }
            .then(if (isFullWidth) Modifier.fillMaxWidth() else Modifier.width(282.dp))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Built once and given to the card, so the image corners follow the theme's corner
            // radius.
            val cornerShape = RoundedCornerShape(objectStyle.cornerRadius.cornerRadius())
            // The 16:9 ratio sets the card's height from its width. At 282dp wide, the card is
            // about 158.6dp tall.
            customCard(shape = cornerShape, modifier = Modifier.aspectRatio(16f / 9f), enabled = true) {
                Box {
                    // Box children are drawn in order, so the image comes first. The play button,
                    // duration label and tag row are drawn on top of it.
                    VideoImage(video = video, modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(16f / 9f))

                    // The value depends on the theme: 0dp when corners are square, 32dp otherwise.
                    val paddingRight =
                        if (objectStyle.cornerRadius.value == 0f) 0.dp else 32.dp
                    PlayButton(
                        modifier = Modifier.align(Alignment.Center),
                        color = VideosColors.highLightItemVideo.bgIconPlayColor!!
                    )
                    // Receives the raw Float from the Dp (0f or 32f), not a Dp value.
                    DurationLabel(paddingRight.value)
                    // Lays the row across the full width and pushes its content to the end. The
                    // exclusive tag comes before the sponsor. With neither present, the row is
                    // empty.
                    Row (
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (video.exclusiveContent) displayExclusiveContentTag()
                        // Sponsor content appears only when the video has a campaign. Its id is
                        // passed along.
                        video.campaign?.let {
                            SponsorComponent(it, id = video.id, modifier = Modifier.padding(spacings.small))
                        }
                    }
                }
            }
            // The title is limited to two lines and cut with an ellipsis. The test tag lets UI
            // tests find it.
            Text(
                text = video.title,
                modifier = Modifier
                    .padding(top = spacings.medium)
                    .semantics { testTag = "videoItemBTextTag" },
                color = VideosColors.highLightItemVideo.cardTitleColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.titleStyle
            )
            Row(modifier = Modifier
                .padding(top = spacings.medium),
                horizontalArrangement = Arrangement.Start) {
                val category = video.mainCategory
                // With an empty category name, this text is skipped and the date starts at the
                // row's left edge.
                if (category.name.isNotEmpty()) {
                    // Capped at 160dp and one line, so a long category cannot push the date out of
                    // view.
                    Text(
                        text = category.name,
                        modifier = Modifier
                            .padding(end = spacings.small)
                            .widthIn(max = 160.dp)
                            .semantics { testTag = "videoItemBCategoryNameTag" },
                        color = VideosColors.highLightItemVideo.cardCategoryColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.categoryStyle
                    )
                }

                // Always shown. The publishedAt string is displayed as-is, with no formatting
                // here.
                Text(
                    text = video.publishedAt,
                    modifier = Modifier
                        .semantics { testTag = "videoItemBPublishedTag" },
                    color = VideosColors.highLightItemVideo.cardDateColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.dateStyle
                )
            }
        }
    }
}
