/*
 * Draws one video as a tall 3:4 card that reacts to clicks. Its layers, back to front, are the
 * cropped image, a darkening gradient, a bottom block with a centred play button and the title,
 * category and date, and a top row of badges. The card's width comes from the fullWidth flag. Each
 * shared semantics object puts a fixed tag or description on its own node, so tests can find that
 * node. The function keeps no state of its own, and every value is read from the video and the
 * current theme.
 */
package video.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Video
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.ui.components.customCard
import app.ui.utils.displayExclusiveContentTag
import app.ui.utils.ImageLoaderUtils.loadGifImage
import common.video.ui.PlayButton
import ui.theme.Theme
import app.theme.videos.VideosColors
import ui.theme.spacings
import ui.theme.typography

/**
 * If fullWidth is true the card fills its parent's width, otherwise it takes 80% of the screen
 * width. Height always follows from the 0.75 aspect ratio.
 */
@Composable
fun VideoItemE(
    video: Video,
    fullWidth: Boolean,
    onClick: ((Video) -> Unit)?,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // For example, a 360dp screen gives 288dp. This value is only used when fullWidth is false.
    val width = screenWidth.times(0.8f)
    val shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card)

    customCard(
        modifier = Modifier
            .aspectRatio(.75f)
            .clickable {
                // The card is clickable even when onClick is null, in which case a tap runs
                // nothing.
                onClick?.invoke(video)
            }
            .then(
                if (fullWidth) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.width(width)
                },
            ),
        shape = shape,
        enabled = true,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A video with no image passes an empty string to the loader.
            val url = video.image?.resolveImageUrl(WallpaperSize.LARGE) ?: ""

            loadGifImage(
                url = url,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(.75f)
                    .semantics(properties = VideoImageTagSemantics.instance),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
            )

            // This overlay uses the same 3:4 ratio as the image (3f / 4f equals .75f), so it lies
            // exactly over it. It goes from 20% black at the top to 90% black at the bottom,
            // behind the white text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 3f / 4f)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.2f),
                                Color.Black.copy(alpha = 0.9f),
                            ),
                        ),
                    ),
            )

            // BottomStart alignment pushes the text column to the bottom-left. The play button
            // overrides this with its own Center alignment.
            Box(
                Modifier.aspectRatio(.75f),
                contentAlignment = Alignment.BottomStart,
            ) {
                PlayButton(
                    modifier = Modifier.align(Alignment.Center),
                    color = VideosColors.highLightItemVideo.bgIconPlayColor!!,
                )

                // The 16dp vertical padding lifts the text block off the card's bottom edge.
                Column(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // The title is kept to one line and ends with an ellipsis when it is too long.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 0.dp,
                                end = 18.dp,
                                bottom = 8.dp,
                            )
                            .semantics(properties = VideoTextTagSemantics.instance),
                        text = video.title,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.itemTitle,
                    )

                    Row(
                        modifier = Modifier.padding(
                            start = 10.dp,
                            top = 0.dp,
                            end = 18.dp,
                            bottom = 10.dp,
                        ),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The 8dp end padding separates the category from the date that follows it
                        // in the row.
                        Text(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .semantics(properties = VideoCategoryTagSemantics.instance),
                            text = video.mainCategory.name,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typography.itemCategory,
                        )

                        // The date sets no overflow, so the default clipping applies when it does
                        // not fit.
                        Text(
                            modifier = Modifier.semantics(properties = VideoTagSemantics.forPublishedStatusTag),
                            text = video.publishedAt,
                            color = Color.White,
                            maxLines = 1,
                            style = typography.itemDate,
                        )
                    }
                }
            }

            // This row comes last, so it draws over the image at the card's top. End arrangement
            // pushes the badges to the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The exclusive tag is placed before the sponsor, so when both appear the sponsor
                // is the rightmost.
                if (video.exclusiveContent) {
                    displayExclusiveContentTag()
                }

                // A sponsor is shown only when the video has a campaign, and the video id goes
                // with it.
                video.campaign?.let {
                    SponsorComponent(
                        campaign = it,
                        id = video.id,
                        modifier = Modifier.padding(spacings.small),
                    )
                }
            }
        }
    }
}
