/*
 * Holds the content, campaign and CTA use cases and the session a slider widget needs, plus an
 * observable map of slider UI states.
 */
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
    val latestNews: GetLatestNews,
    val latestVideos: GetLatestVideos,
    val latestGalleries: GetLatestGalleries,
    private val getCustomCollectionCTASliderUseCase: GetCustomCollectionCTASliderUseCase,
    val campaignUseCase: GetCampaignUseCase,
    val session: AppSession,
) : ViewModel() {
    /**
     * A Compose snapshot map, so composables reading an entry recompose when that key's state is
     * replaced.
     */
    val states = mutableStateMapOf<String, SliderItemsUiState>()
}
