/*
 * Holds the session and use cases that getGalleriesContinuation reads, plus the Compose state it
 * writes: null after a failed venue lookup, an empty list when no venue is found, otherwise the
 * galleries.
 */
package app.gallery.related

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.domain.usecases.GetMetadataVenuesUseCase
import app.football.model.AppSession
import app.football.model.Gallery
import campaign.usecase.GetCampaignUseCase
import gallery.GetRelatedGalleries

class RelatedGalleriesHorizontalViewModel(
    val session: AppSession,
    val getMetadatasUseCase: GetMetadataVenuesUseCase,
    val getRelatedGalleries: GetRelatedGalleries,
    val getCampaignUseCase: GetCampaignUseCase

) : ViewModel() {

    /**
     * Starts as null, the same value a failed venue lookup writes.
     */
    internal val galleriesState: MutableState<List<Gallery>?> = mutableStateOf(null)
}
