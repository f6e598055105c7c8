/*
 * Holds the news detail state as Compose mutable state and loads it in viewModelScope.
 * getNewsDetail marks loading, then fetches the detail for the id taken from the saved state. On
 * success it records the web URL and, if the news names a campaign, starts a separate campaign
 * fetch. That fetch writes to campaignState on its own, so it may finish after the detail state is
 * published.
 */
package news.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.Campaign
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import news.News
import news.usecase.GetNewsDetail
import news.usecase.GetNextNews
import news.usecase.GetRelatedNewsByCategory

class NewsDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val getNewsDetail: GetNewsDetail,
    internal val getRelatedNewsByCategory: GetRelatedNewsByCategory,
    internal val getNextNews: GetNextNews,
    internal val getCampaignUseCase: GetCampaignUseCase,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * A missing navigation argument becomes an empty id, which is still passed to the use case.
     */
    internal val newsId = savedStateHandle.get<String>("newsId") ?: ""

    val variant = savedStateHandle.get<String>("variant") ?: ""

    val newsDetailState = mutableStateOf(UiState())

    val campaignState = mutableStateOf(UiCampaignState())

    val relatedState = mutableStateOf(UiState())

    val relatedNewsState = mutableStateOf(UiStateRelatedNews())

    val newsUrl = mutableStateOf("")

    fun getNewsDetail() {
        viewModelScope.launch {
            // Replacing the whole state also drops any earlier news result while the load is in
            // progress.
            newsDetailState.value = UiState(loading = true)
            val result = getNewsDetail.invoke(newsId)
            when (result) {
                is Either.Left -> {
                    // The error is exposed through the state set below
                }

                is Either.Right -> {
                    newsUrl.value = result.value.webUrl
                    // This runs in its own coroutine, so the detail state below is set without
                    // waiting for the campaign.
                    result.value.campaign?.let { getCampaign(it) }
                }
            }
            // This is set for both outcomes: a Left carries the error to the screen, and a Right
            // carries the news.
            newsDetailState.value = UiState(loading = false, news = result)
        }
    }

    fun getCampaign(campaignId: String) {
        viewModelScope.launch {
            val result = getCampaignUseCase.getCampaign(
                campaignId,
                locale = session.isoCode
            )
            when (result) {
                is Either.Left -> {
                    // Campaign errors are ignored
                }

                is Either.Right -> {
                    // Only successes are stored, so a failure keeps the default Right(null) or an
                    // earlier campaign.
                    campaignState.value = UiCampaignState(result)
                }
            }
        }
    }

    /**
     * Right(null) as the default means no content and no error until a result is stored.
     */
    data class UiCampaignState(val campaign: Either<UiError, Campaign?> = Either.Right(null))

    data class UiState(val loading: Boolean = false, val news: Either<UiError, News?> = Either.Right(null))

    data class UiStateRelatedNews(val loading: Boolean = false, val news: Either<UiError, List<News>?> = Either.Right(null))
}
