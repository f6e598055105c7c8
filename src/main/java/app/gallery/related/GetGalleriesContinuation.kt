package app.gallery.related

import app.either.Either
import app.ui.utils.assignCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.getGalleriesContinuation(viewModel: RelatedGalleriesHorizontalViewModel, id: String) {
    // The state has three outcomes. It is null when the venue lookup fails, an empty list when
    // there is no usable venue, and the related galleries otherwise.
    when (val venueMetadatasResult = viewModel.getMetadatasUseCase("venue", id)) {
        is Either.Right -> {
            val venueMetadata = venueMetadatasResult.value.firstOrNull()
            // A missing venue, or one with an empty id, clears the list instead of searching
            // galleries without a venue filter.
            if (venueMetadata == null || venueMetadata.id == "") {
                // An empty list is used to remove elements from the view.
                viewModel.galleriesState.value = emptyList()
                return
            }

            when (val galleriesResult = viewModel.getRelatedGalleries(
                "",
                "",
                listOf(venueMetadata),
            )) {
                is Either.Right -> {
                    val galleries = galleriesResult.value
                    with(viewModel) {
                        // Campaigns are assigned to the galleries before they are published.
                        val jobDeferred = launch {
                            // Here `this` is the scope of the launched child coroutine, not the
                            // receiver scope.
                            assignCampaign(getCampaignUseCase, session, this, galleries)
                        }

                        // Without join, galleriesState could be set while assignCampaign is still
                        // running.
                        jobDeferred.join()
                    }
                    viewModel.galleriesState.value = galleries
                }
                is Either.Left -> {
                    // The state stays unchanged on failure.
                }
            }
        }
        is Either.Left -> {
            // A null value marks a failed call.
            viewModel.galleriesState.value = null
        }
    }
}
