package app.latestvideos

import androidx.compose.runtime.Composable
import app.football.model.Video
import app.video.list.VideoListCardVariant
import video.ui.VideoHighlightedB
import video.ui.VideoItem
import video.ui.videoItem

@Composable
fun VideoItem(
    video: Video,
    videoVariant: VideoListCardVariant,
    isHighlighted: Boolean = false,
    onVideoClick: (Video) -> Unit
) {
    // Only variants A, B and E draw anything; every other variant renders nothing for this video.
    when(videoVariant){
        VideoListCardVariant.A -> {videoItem(video,isHighlighted, onVideoClick)}
        VideoListCardVariant.B -> {video.ui.VideoHighlightedB(isHighlighted, onVideoClick)}
        VideoListCardVariant.E ->  {video.VideoItem(isHighlighted, onVideoClick)}
        else -> {}
    }
}
