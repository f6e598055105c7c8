/*
 * Draws one video as a tappable card made of two stacked parts: a 16:9 thumbnail with its
 * overlays, and an info panel below it showing the title, category and publish date. The top part
 * rounds only its upper corners and the panel only its lower corners, using the same theme radius,
 * so the two read as a single card. All colours come from VideosColors.highLightItemVideo, and the
 * text nodes carry semantics properties so each can be found separately.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.model.Video
import app.sponsors.SponsorComponent
import app.theme.videos.VideosColors
import app.ui.components.customCard
import app.ui.components.fillMaxWidthWithHeight
import app.ui.utils.displayExclusiveContentTag
import common.video.ui.DurationLabel
import common.video.ui.PlayButton
import common.video.ui.VideoImage
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Renders the card for video and passes that same video back to onClick when the card is tapped.
 * With fullWidth false the card is fixed at 282 dp wide; with fullWidth true it stretches to the
 * parent's width.
 */
@Composable
@Suppress("CognitiveComplexMethod")
internal fun VideoItemA(
    video: Video,
    fullWidth: Boolean = false,
    onClick: ((Video) -> Unit)?
) {
    // The click area is attached even when onClick is null, so taps are still taken and simply do
    // nothing.
    Box(
        modifier = Modifier
            .clickable(
                onClick = { onClick?.invoke(video) }
            ).then(if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(282.dp))
    ) {
        Column {
            Box {
                // Places the thumbnail block directly above the info panel with no gap, which
                // keeps the two corner shapes meeting flush.
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Box children are drawn in the order written, so the play button, duration
                    // label and tag row are painted over the thumbnail card. This width must match
                    // the outer box's width so the overlays line up with the image.
                    Box(modifier = Modifier.then(if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(282.dp))) {
                        customCard(
                            modifier = Modifier.aspectRatio(16f / 9f),
                            shape =
                                RoundedCornerShape(
                                    topStart = objectStyle.card.cornerRadius(),
                                    topEnd = objectStyle.card.cornerRadius(),
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                ),
                            enabled = true,
                            content = {
                                VideoImage(
                                    video = video,
                                    modifier = Modifier.fillMaxSize().aspectRatio(16f / 9f)
                                )
                            }
                        )
                        // Centred over the thumbnail.
                        PlayButton(Modifier.align(Alignment.Center), VideosColors.highLightItemVideo.bgIconPlayColor!!)

                        // When the theme uses square corners, no end margin is applied; any
                        // non-zero radius gives 32 dp. For example, a radius of 8 dp passes 32f to
                        // DurationLabel, and a radius of 0 dp passes 0f.
                        val endMargin: Dp = if (objectStyle.card.cornerRadius().value == 0f) 0.dp else 32.dp
                        DurationLabel(endMargin.value)

                        // Uses the Box's default top-start position, but because it fills the
                        // width, End arrangement pushes its contents to the top-right corner of
                        // the thumbnail.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The exclusive tag and the sponsor component can both appear. The tag
                            // comes first, so it sits to the left of the sponsor.
                            if (video.exclusiveContent) {
                                displayExclusiveContentTag()
                            }

                            // Shown only when the video has a campaign.
                            video.campaign?.let {
                                SponsorComponent(campaign = it, id = video.id, modifier = Modifier.padding(spacings.regular))
                            }
                        }
                    }
                    // The info panel's height is set through fillMaxWidthWithHeight(104f) rather
                    // than by its content, which is why the title and labels below limit their
                    // line counts.
                    customCard(
                        modifier = Modifier.fillMaxWidthWithHeight(104f),
                        colors =
                            CardDefaults.cardColors(
                                containerColor = VideosColors.highLightItemVideo.cardBgColor!!
                            ),
                        shape =
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = objectStyle.card.cornerRadius(),
                                bottomEnd = objectStyle.card.cornerRadius()
                            ),
                        enabled = true,
                        content = {
                            Column(
                                modifier = Modifier.padding(spacings.regular)
                            ) {
                                // A long title is cut to two lines and ends in an ellipsis.
                                Text(
                                    text = video.title,
                                    modifier = Modifier
                                        .padding(bottom = spacings.regular)
                                        .semantics(properties = VideoItemATextTag),
                                    color = VideosColors.highLightItemVideo.cardTitleColor!!,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = typography.title
                                )
                                Row(
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // An empty category name skips this label entirely, so the
                                    // date then starts at the left edge of the row.
                                    if (video.mainCategory.name.isNotEmpty()) {
                                        // The 160 dp width cap ellipsizes long category names,
                                        // leaving room for the date on the same line.
                                        Text(
                                            text = video.mainCategory.name,
                                            modifier =
                                                Modifier
                                                    .padding(end = spacings.regular)
                                                    .widthIn(max = 160.dp)
                                                    .semantics(properties = VideoItemACategoryNameTag),
                                            color = VideosColors.highLightItemVideo.cardCategoryColor!!,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = typography.label
                                        )
                                    }
                                    // publishedAt is shown exactly as stored, with no date
                                    // formatting applied here.
                                    Text(
                                        text = video.publishedAt,
                                        modifier = Modifier.semantics(properties = VideoItemAPublishedTag),
                                        color = VideosColors.highLightItemVideo.cardDateColor!!,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = typography.caption
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
