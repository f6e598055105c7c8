/*
 * Chooses the card composable that matches the list variant and passes it the video, the highlight
 * flag and the click callback.
 */
package app.latestvideos

import androidx.compose.runtime.Composable
import app.football.model.Video
import app.video.list.VideoListCardVariant
import video.ui.VideoItemA
import video.ui.VideoItemB
import video.ui.VideoItemE

@Composable
fun VideoItem(
    video: Video,
    videoVariant: VideoListCardVariant,
    isHighlighted: Boolean = false,
    onVideoClick: (Video) -> Unit
) {
    // Any variant other than A, B or E falls to the empty branch and draws nothing.
    when(videoVariant){
        VideoListCardVariant.A -> {VideoItemA(video,isHighlighted, onVideoClick)}
        VideoListCardVariant.B -> {VideoItemB(video, isHighlighted, onVideoClick)}
        VideoListCardVariant.E ->  {VideoItemE(video, isHighlighted, onVideoClick)}
        else -> {}
    }
}
