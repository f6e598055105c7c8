package app.slider

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.customcollection.GetCustomCollectionCTASliderUseCase
import app.football.model.AppSession
import app.video.GetLatestVideos
import campaign.usecase.GetCampaignUseCase
import gallery.GetLatestGalleries
import news.usecase.GetLatestNews

class WidgetSliderViewModel(
    private val getLatestNews: GetLatestNews,
    private val getLatestVideos: GetLatestVideos,
    private val getLatestGalleries: GetLatestGalleries,
    private val getCustomCollectionCTASliderUseCase: GetCustomCollectionCTASliderUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val session: AppSession,
) : ViewModel() {
    /**
     * Snapshot-backed map, so composables reading an entry recompose when that entry is put or
     * replaced. It starts empty, so readers must handle a missing key.
     */
    val states = mutableStateMapOf<String, SliderItemsUiState>()
}
