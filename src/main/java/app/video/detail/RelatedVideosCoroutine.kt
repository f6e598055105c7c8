/*
 * Fetches the videos related to the view model's video in the given category, runs assignCampaign
 * on them when the fetch succeeds, and then publishes the result in relatedVideosState.
 */
package app.video.detail

import app.ui.utils.assignCampaign
import app.video.detail.VideoDetailViewModel.UiStateRelatedVideos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class RelatedVideosCoroutine(
    private val viewModel: VideoDetailViewModel,
    private val categoryId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // Unlike NextVideoCoroutine, this writes no loading state before the request, so
        // relatedVideosState keeps its previous value until the fetch finishes.
        viewModel.getRelatedNewsByCategory(
            viewModel.videoId, categoryId, listOf()
        ).onRight { videos ->
            // assign campaign
            val deferred: Deferred<Unit> = scope.async {
                assignCampaign(
                    viewModel.getCampaignUseCase, viewModel.session, this, videos
                )
            }
            // Awaiting holds back the state write until assignCampaign has finished on these
            // videos.
            deferred.await()
        }.apply { viewModel.relatedVideosState.value = UiStateRelatedVideos(videos = this) }
    }
}
