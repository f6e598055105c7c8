/*
 * Loads one gallery by the id in the navigation arguments and exposes it as Compose state for the
 * detail screen. Loading starts in init. The gallery result is published in uiState. When the
 * gallery carries a campaign id, a second coroutine fetches that campaign for the session's ISO
 * code into the separate campaign state.
 */
package gallery.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.football.model.Gallery
import app.repositories.UiError
import campaign.usecase.GetCampaignUseCase
import gallery.GetGalleryDetail
import kotlinx.coroutines.launch
import news.detail.NewsDetailViewModel

class GalleryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getGalleryDetail: GetGalleryDetail,
    val getCampaignUseCase: GetCampaignUseCase,
) : ViewModel() {

    /**
     * A missing argument falls back to an empty string, which is still passed to the fetch.
     */
    val galleryId: String = savedStateHandle["galleryId"] ?: ""

    val uiState = mutableStateOf(UiStateGallery())

    data class UiStateGallery(
        val loading: Boolean = false,
        val gallery: Either<UiError, Gallery?> = Either.Right(null),
    )

    val campaign = mutableStateOf(NewsDetailViewModel.UiCampaignState())

    init {
        getGalleryDetail()
    }

    fun getGalleryDetail() {
        viewModelScope.launch {
            // Replacing the whole state also resets gallery to Right(null) while the request runs.
            uiState.value = UiStateGallery(loading = true)
            val result = getGalleryDetail(galleryId)

            when (result) {
                is Either.Right -> {
                    val gallery = result.value
                    // The campaign fetch runs in its own launch, so the gallery state below is
                    // published without waiting for it.
                    gallery.campaign?.let { id ->
                        viewModelScope.launch {
                            getCampaignUseCase.getCampaign(id, session.isoCode).let { campaignResult ->
                                when (campaignResult) {
                                    is Either.Right -> {
                                        val data = campaignResult.value
                                        // Only a successful campaign replaces the state; a Left
                                        // leaves the previous campaign state unchanged.
                                        campaign.value = NewsDetailViewModel.UiCampaignState(campaignResult)
                                    }

                                    is Either.Left -> {
                                        val error = campaignResult.value
                                    }
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {
                    val e = result.value
                }
            }
            // Published for both outcomes with loading back to false, so an error reaches the
            // screen as a Left in gallery.
            uiState.value = UiStateGallery(gallery = result)
        }
    }
}
