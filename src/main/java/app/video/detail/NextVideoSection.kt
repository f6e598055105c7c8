/*
 * Draws the next-video section of a video detail screen from an Either result. An error or a null
 * video draws nothing. A present video gets the shared next-video header, then a padded box in
 * which a highlight colour provider wraps one highlighted VideoItem that forwards taps to the
 * caller.
 */
package app.video.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.either.Either
import app.football.model.Video
import app.repositories.UiError
import app.styles.colors.HighlightType
import app.styles.colors.SectionHeaderColor
import app.theme.videos.ModuleType
import app.theme.videos.ProvideHighlightVideoItemColor
import app.ui.components.BoxWithPadding
import app.latestvideos.VideoItem
import app.video.list.VideoListCardVariant
import ui.theme.LocalColorsOverrides
import ui.theme.colorsOverrides
import ui.theme.spacings

@Composable
fun nextVideo(
    nextVideoState: Either<UiError, Video?>,
    videosVariant: VideoListCardVariant,
    onClick: (Video) -> Unit,
){
    // A Left result reaches the empty branch, so a failed lookup leaves the section out entirely.
    when (val nextVideo = nextVideoState) {
        is Either.Left -> {
            // error
        }

        is Either.Right -> {
            val video = nextVideo.value
            // A Right holding null also draws nothing, including the header.
            video?.let {
                SectionHeaderColor(
                    colorsOverrides,
                    highlightType = HighlightType.NEXTVIDEOS,
                    content = NextVideoSingletons.nextVideoHeader
                )
                BoxWithPadding(
                    modifier = Modifier.padding(
                        top = spacings.size40,
                        bottom = spacings.size70
                    )
                ) {
                    // The header uses HighlightType.NEXTVIDEOS, but this provider takes
                    // ModuleType.NEXTVIDEOS, which is a separate enum with the same entry name.
                    ProvideHighlightVideoItemColor(
                        overrideColors = LocalColorsOverrides.current,
                        highlightType = ModuleType.NEXTVIDEOS
                    ) {
                        VideoItem(
                            it,
                            videoVariant = videosVariant,
                            isHighlighted = true,
                            onVideoClick = onClick
                        )
                    }
                }
            }
        }
    }


}
