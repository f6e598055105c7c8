/*
 * Loads and shows videos related to a video's main category on the detail page. RelatedVideos
 * starts a one-time load on the view model's scope. On each recomposition it reads the list from
 * the view model's relatedVideosState and hands it to ShowRelatedVideos. That function draws a
 * header and one card per video, or nothing at all when the list is null or empty.
 */
package app.video.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.football.model.Video
import app.styles.colors.HighlightType
import app.styles.colors.SectionHeaderColor
import app.theme.videos.MakerRegularVideosColor
import app.theme.videos.ModuleType
import app.video.list.VideoListCardVariant
import kotlinx.coroutines.launch
import ui.theme.getColorsOverrides
import ui.theme.getSpacings
import video.highlight.VideoItem
import video.highlight.VideoRegularA

@Composable
fun RelatedVideos(
    viewModel: VideoDetailViewModel,
    video: Video,
    videoVariant: VideoListCardVariant,
    onVideoClick: (Video) -> Unit
) {
    // Keyed on Unit, the effect runs once while this composable stays in composition, so a later
    // change of video does not restart it.
    LaunchedEffect(Unit) {
        // With an empty category id no load is started, and the shown list is whatever the state
        // already holds.
        if (video.mainCategory.id.isNotEmpty()) {
            // Using viewModelScope lets the load continue after this composable leaves
            // composition.
            viewModel.viewModelScope.launch {
                app.video.detail.RelatedVideosCoroutine(viewModel, video.mainCategory.id).run(this)
            }
        }
    }

    val relatedVideosState = viewModel.relatedVideosState.value
    val relatedVideos = relatedVideosState.videos.value

    ShowRelatedVideos(
        list = relatedVideos,
        videoVariant = videoVariant,
        onVideoClick = onVideoClick
    )
}

@Composable
fun ShowRelatedVideos(
    list: List<Video>?,
    videoVariant: VideoListCardVariant,
    onVideoClick: (Video) -> Unit
) {
    if (!list.isNullOrEmpty()) {
        SectionHeaderColor(getColorsOverrides(), HighlightType.RELATEDVIDEOS, RelatedVideosSingletons.relatedVideosHeader)
        MakerRegularVideosColor(getColorsOverrides(), ModuleType.DETAIL) {
            Column(
                verticalArrangement = Arrangement.spacedBy(getSpacings().medium),
                modifier = Modifier.padding(vertical = getSpacings().medium)
            ) {
                list.forEach {
                    // Variant A uses VideoRegularA, and every other variant falls back to
                    // VideoItem.
                    when (videoVariant) {
                        VideoListCardVariant.A -> VideoRegularA(video = it, onClick = onVideoClick)
                        else -> VideoItem(it, onClick = onVideoClick)
                    }

                }
            }
        }
    }
}
