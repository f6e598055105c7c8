/*
 * Loads the news that follows a given item by its filterDate. It first sets relatedState to
 * loading, then attaches campaigns to a successful result. Finally it publishes the result,
 * success or error, to relatedState.
 */
package news.detail

import app.either.Either
import app.ui.utils.assignCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import news.News

class NextNewsLoader(
    private val viewModel: NewsDetailViewModel,
    private val newsVariant: News,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.relatedState.value = NewsDetailViewModel.UiState(loading = true)
        val result = viewModel.getNextNews(newsVariant.filterDate)
        if (result is Either.Right) {
            val event = result.value
            // Joining makes the final state wait until campaign assignment ends; listOfNotNull
            // turns a null next news into an empty list.
            scope.launch {
                assignCampaign(
                    viewModel.getCampaignUseCase,
                    viewModel.session,
                    this,
                    listOfNotNull(event)
                )
            }.join()
        }
        viewModel.relatedState.value = NewsDetailViewModel.UiState(news = result)
    }

}
