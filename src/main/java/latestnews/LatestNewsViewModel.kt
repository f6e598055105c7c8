/*
 * Runs the latest-news request for a Preset in the view-model scope and records its progress in an
 * observable map keyed by the preset's combine() value.
 */
package latestnews

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import news.usecase.GetLatestNews
import news.News
import app.repositories.UiError
import kotlinx.coroutines.launch

class LatestNewsViewModel(
    private val getLatestNews: GetLatestNews,
) : ViewModel() {

    val uiStates = mutableStateMapOf<String, UiState>()

    fun getLatestNews(newsItem: Preset) {
        viewModelScope.launch {
            uiStates[newsItem.combine()] =
                UiState(loading = true)
            // The key is taken before the request, the result is stored under it afterwards.
            uiStates[newsItem.combine()] =
                UiState(loading = false, news = getLatestNews.getLatestNews(newsItem))
        }
    }

    /**
     * The defaults give an idle state whose news is Right(null), so null means no result yet
     * rather than an empty list.
     */
    data class UiState(
        val loading: Boolean = false,
        val news: Either<UiError, List<News>?> = Either.Right(null),
    )
}
