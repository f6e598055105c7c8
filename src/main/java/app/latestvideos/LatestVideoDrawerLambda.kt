/*
 * Bundles a video list, card variant and click handler into an object usable as a composable
 * lambda that renders them through ShowVideos.
 */
package app.latestvideos

import androidx.compose.runtime.Composable
import app.football.model.Video
import app.video.list.VideoListCardVariant

class LatestVideoDrawerLambda(
    val videos: List<Video>,
    val variant: VideoListCardVariant,
    val onVideoClick: (Video) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowVideos(videos, variant, onVideoClick)
    }
}
