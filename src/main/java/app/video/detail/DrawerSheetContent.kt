/*
 * Places the video detail body inside the reactions bottom sheet for the video section, keyed by
 * the video's id. The class only holds its constructor arguments and forwards them. The caller's
 * sheetState, scope and view models are therefore shared by the sheet and the detail content
 * rather than created here.
 */
package app.video.detail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.Campaign
import app.football.model.Video
import app.reactions.ReactionsModalBottomSheet
import app.reactions.ReactionsViewModel
import app.repositories.ReactionsRepository.ReactionSection
import app.video.list.VideoListCardVariant
import kotlinx.coroutines.CoroutineScope

class DrawerSheetContent(
    private val reactionsViewModel: ReactionsViewModel,
    private val sheetState: ModalBottomSheetState,
    private val video: Video,
    private val campaign: Campaign?,
    private val viewModel: VideoDetailViewModel,
    private val videoVariant: VideoListCardVariant,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val onVideoClick: (Video) -> Unit,
    private val onLoginClick: () -> Unit,
    private val onRegisterClick: () -> Unit,
    private val telemetry: AnalyticsTracker,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        ReactionsModalBottomSheet(reactionsViewModel, sheetState, ReactionSection.VIDEOS, video.id) {
            // Arguments are passed by position, so their order must match VideoDetailContent's
            // parameters. onLoginClick and onRegisterClick share the type () -> Unit, so swapping
            // them in either place would still compile.
            VideoDetailContent(
                Modifier.padding(it),
                video,
                campaign,
                viewModel,
                videoVariant,
                reactionsViewModel,
                scope,
                sheetState,
                snackbarHostState,
                onVideoClick,
                onLoginClick,
                onRegisterClick,
                telemetry
            )
        }
    }
}
