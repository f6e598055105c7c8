/*
 * Loads a news preview and, if the article names a campaign, that campaign too, exposing each
 * through its own Compose state for the screen. getNewsDetailPreview drives the flow and starts
 * getCampaign from inside its coroutine. Both keep their Job, so a new request cancels the one in
 * flight.
 */
package app.news.preview

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.Campaign
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import news.News
import news.usecase.GetNewsDetailPreviewUseCase

/**
 * Preview news detail viewmodel
 */
class PreviewNewsDetailViewModel(
    private val session: AppSession,
    private val getNewsDetailPreviewUseCase: GetNewsDetailPreviewUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
) : ViewModel() {

    val newPreviewState = mutableStateOf(UiStateNewPreview())
    val campaignState = mutableStateOf(UiCampaignState())

    private var previewJob: Job? = null
    private var campaignJob: Job? = null

    fun getNewsDetailPreview(newsId: String, hash: String) {
        // Cancelling both jobs and clearing the campaign stops results for an older hash from
        // overwriting the new preview.
        previewJob?.cancel()
        campaignJob?.cancel()
        campaignState.value = UiCampaignState()
        previewJob = viewModelScope.launch {
            // Replacing the whole state also drops any earlier article while the new one loads.
            newPreviewState.value = UiStateNewPreview(
                loading = true
            )
            val response = getNewsDetailPreviewUseCase.invoke(newsId = newsId, previewId = hash)
            when (response) {
                is Either.Right -> {
                    // The campaign loads in its own coroutine, so the article is published below
                    // without waiting for it. With no campaign id, the campaign stays Right(null).
                    response.value.campaign?.let { campaignId -> getCampaign(campaignId) }
                }
                is Either.Left -> response.leftValue
            }
            newPreviewState.value = UiStateNewPreview(
                loading = false,
                newPreviewInfo = response,
            )
        }
    }

    private fun getCampaign(campaignId: String) {
        campaignJob?.cancel()
        campaignJob = viewModelScope.launch {
            // Only a success is stored. On failure the state keeps the reset Right(null), so the
            // screen shows no campaign rather than an error.
            when (val response = getCampaignUseCase.getCampaign(campaignId, session.isoCode)) {
                is Either.Right -> {
                    campaignState.value = UiCampaignState(response)
                }
                is Either.Left -> response.leftValue
            }
        }
    }

    data class UiStateNewPreview(
        val loading: Boolean = false,
        val newPreviewInfo: Either<UiError, News?> = Either.Right(null),
    )

    data class UiCampaignState(
        val campaign: Either<UiError, Campaign?> = Either.Right(null),
    )
}
