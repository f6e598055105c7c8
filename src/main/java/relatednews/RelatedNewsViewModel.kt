/*
 * Loads the news related to a venue and exposes it as Compose state for the slider. getNews runs
 * the lookup as a chain in viewModelScope: venue metadata first, then related news for the first
 * metadata entry, then campaign assignment, and only then publishes the list. Each call launches a
 * new coroutine, and all of them write the same newsState.
 */
package relatednews

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.football.model.AppSession
import app.domain.usecases.GetMetadataVenuesUseCase
import app.either.Either
import campaign.usecase.GetCampaignUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import news.News
import news.usecase.GetRelatedNewsByCategory
import app.ui.utils.assignCampaign

@HiltViewModel
class RelatedNewsViewModel @Inject constructor(
    val session: AppSession,
    val getMetadatasUseCase: GetMetadataVenuesUseCase,
    val getRelatedNews: GetRelatedNewsByCategory,
    val getCampaignUseCase: GetCampaignUseCase
) : ViewModel() {

    /**
     * Null means not loaded or metadata failed; an empty list means no usable metadata; otherwise
     * it holds the campaign-processed related news.
     */
    val newsState = mutableStateOf<List<News>?>(null)

    fun getNews(id: String) {
        viewModelScope.launch {
            when (val metadatas = getMetadatasUseCase("venue", id)) {
                is Either.Left -> {
                    newsState.value = null
                    return@launch
                }

                is Either.Right -> {
                    val metadata = metadatas.value.firstOrNull()

                    // Missing metadata or a blank id is published as an empty list, never as null.
                    if (metadata != null && metadata.id != "") {
                        val response =
                            getRelatedNews("", "", listOf(metadata))
                        // A failed related-news response falls into the empty branch, so newsState
                        // keeps whatever value it had before.
                        when (response) {
                            is Either.Right -> {
                                // assign campaign
                                val job = this.launch {
                                    assignCampaign(
                                        getCampaignUseCase,
                                        session,
                                        this,
                                        response.value
                                    )
                                }
                                // Waiting for the campaign job keeps the list from being published
                                // until assignCampaign has finished with response.value.
                                job.join()
                                newsState.value = response.value
                            }

                            else -> {}
                        }
                    } else {
                        newsState.value = listOf()
                    }
                }
            }
        }
    }
}
