/*
 * Entry composable for the video detail screen: it passes its arguments on to VideoDetailDrawer
 * and takes the view model from Hilt unless the caller supplies one.
 */
package app.video.detail

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.football.model.Video
import app.video.list.VideoListCardVariant

@Composable
fun VideoDetailScreen(
    telemetry: AnalyticsTracker,
    videoDetailViewModel: VideoDetailViewModel = hiltViewModel(),
    videoVariant: VideoListCardVariant,
    snackbarHostState: SnackbarHostState,
    onVideoClick: (Video) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onBackPress: () -> Unit
) {
    VideoDetailDrawer(
        telemetry = telemetry,
        viewModel = videoDetailViewModel,
        videoVariant = videoVariant,
        snackbarHostState = snackbarHostState,
        onBack = onBackPress,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
        onVideoClick = remember(onVideoClick) { { video: Video -> onVideoClick(video) } }
    )
}
