/*
 * Loads related videos for one venue by fetching venue metadata and requesting videos related to
 * its first entry. It then runs assignCampaign on them in a child coroutine of the given scope and
 * publishes the list to the view model's videos state.
 */
package app.relatedvideos

import app.either.Either
import app.ui.utils.assignCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetVideosCoroutine(private val viewModel: RelatedVideosHorizontalViewModel,private val venueId:String){

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = viewModel.getMetadatasUseCase("venue", venueId)
        // A failed lookup publishes null, which is distinct from the empty list used when there is
        // no usable metadata.
        val metadatas = when (result) {
            is Either.Left -> {
                viewModel.videos.value = null
                return
            }
            is Either.Right -> result.value
        }

        val metadata = metadatas.firstOrNull()
        if (metadata == null || metadata.id == "") {
            viewModel.videos.value = listOf()
            return
        }

        // On failure, videos is left unchanged.
        val relatedVideosResult = viewModel.getRelatedVideos("", "", listOf(metadata))
        val videos = when (relatedVideosResult) {
            is Either.Left -> return
            is Either.Right -> relatedVideosResult.value
        }
        val job = coroutineScope.launch {
            assignCampaign(viewModel.getCampaignUseCase, viewModel.session, this, videos)
        }
        // Waiting here means assignCampaign has finished before the list reaches the UI.
        job.join()
        viewModel.videos.value = videos
    }
}
