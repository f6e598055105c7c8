/*
 * Loads the video that follows the given one into the view model's nextVideoState, marking it as
 * loading first and running assignCampaign on a successful result before the final state is
 * written.
 */
package app.video.detail

import app.football.model.Video
import app.ui.utils.assignCampaign
import app.video.detail.VideoDetailViewModel.UiStateVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class NextVideoCoroutine(
    private val viewModel: VideoDetailViewModel,
    private val video: Video,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.nextVideoState.value = UiStateVideo(loading = true)
        // The lambda's video is the fetched one and shadows the constructor's video; a Left result
        // skips the campaign step.
        viewModel.getNextVideo.fetchNextVideo(video.filterDate).onRight { video ->
            // assign campaign
            val deferred = scope.async {
                assignCampaign(
                    viewModel.getCampaignUseCase, viewModel.session, this, listOf(video)
                )
            }
            deferred.await()
        }.apply {
            // Runs only after await returns, so a successful video has already gone through
            // assignCampaign when it is published.
            viewModel.nextVideoState.value = UiStateVideo(loading = false, video = this)
        }
    }
}
