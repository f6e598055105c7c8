/*
 * Draws the front-page latest-videos block: a module header and footer titled from a string
 * resource, with an empty button action, wrapping the given videos shown in card variant A.
 */
package competition.hub.frontpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.latestvideos.ShowVideos
import app.moduleheader.ModuleHeaderFooter
import app.video.list.VideoListCardVariant
import app.football.model.Video
import com.weldaria.maker.common.R

@Composable
fun drawLatestVideos(
    videosList: List<Video>,
    gridConfig: GridConfig,
    onVideoClick: (Video) -> Unit
) {
    ModuleHeaderFooter(
        ModuleHeaderModel(
            position = ButtonHeaderPosition.TOP,
            title = stringResource(id = R.string.ch_latest_latest_videos)
        ),
        {},
        true,
        gridConfig = gridConfig
    ){

        // Unlike the news block, a tap passes the whole Video object to onVideoClick unchanged
        // rather than just an id.
        ShowVideos(
            videos = videosList,
            VideoListCardVariant.A,
            onVideoClick = onVideoClick
        )
    }
}
