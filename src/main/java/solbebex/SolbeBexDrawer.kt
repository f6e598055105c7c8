/*
 * Renders the team video highlights drawer from SolbeBexViewModel's state. It shows a progress bar
 * while loading, and a header with a video list once highlights arrive. It calls onDismiss(false)
 * when the result is an error or an empty list. The view model fills uiState once from its init
 * block, and reading uiState.value here lets Compose redraw when that state changes.
 */
package solbebex

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.football.model.Video
import app.latestvideos.ShowVideos
import app.teamdetail.HeaderModuleDrawer
import app.theme.videos.ProvideHighlightVideoItemColor
import app.ui.components.ProgressBarModule
import app.video.list.VideoListCardVariant
import com.weldaria.maker.common.R
import ui.theme.getColorsOverrides

@Composable
fun SolbeBexDrawer(
    modifier: Modifier,
    viewModel: SolbeBexViewModel = hiltViewModel(),
    onDismiss: ((loadedVideos: Boolean) -> Unit)? = null,
    onVideoClick: (video: Video) -> Unit,
) {

    val uiState: SolbeBexViewModel.UiVideosHighLightsState = viewModel.uiState.value

    if (uiState.loading) {
        ProgressBarModule()
    } else {
        // Right(null) is the state's default before loading starts, so a null list draws nothing
        // and does not dismiss; only an empty list or a Left closes the drawer.
        when (uiState.videosHighLights) {
            is Either.Right -> {
                val list = uiState.videosHighLights.value
                if (list != null) {
                    if (list.isNotEmpty()) {
                        Column(
                            modifier = modifier
                                .background(AppColors.background)
                                .padding(bottom = 32.dp),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // Only the header gets the 16dp horizontal padding; the video list
                            // spans the column's full width.
                            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                                HeaderModuleDrawer(R.string.video_highlights)
                            }
                            // Highlight items take colour overrides from getColorsOverrides, and
                            // the list uses card variant B.
                            ProvideHighlightVideoItemColor(overrideColors = getColorsOverrides()) {
                                ShowVideos(
                                    videos = list,
                                    onVideoClick = onVideoClick,
                                    videoVariant = VideoListCardVariant.B
                                )
                            }
                        }
                    } else {
                        onDismiss?.invoke(false)
                    }
                }
            }

            is Either.Left -> onDismiss?.invoke(false)
        }

    }
}
