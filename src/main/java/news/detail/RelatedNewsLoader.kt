/*
 * Fetches news related to the current newsId within one category and publishes it to
 * relatedNewsState, attaching campaigns first on success. No loading state is set beforehand.
 */
package news.detail

import app.either.Either
import app.ui.utils.assignCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RelatedNewsLoader(
    private val viewModel: NewsDetailViewModel,
    private val categoryId: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.getRelatedNewsByCategory.invoke(viewModel.newsId, categoryId, emptyList())
        if (result is Either.Right) {
            // Joined so relatedNewsState is written only after campaigns are assigned; a Left
            // result skips this and is published unchanged.
            scope.launch {
                assignCampaign(
                    viewModel.getCampaignUseCase,
                    viewModel.session,
                    this,
                    result.value
                )
            }.join()
        }
        viewModel.relatedNewsState.value =
            NewsDetailViewModel.UiStateRelatedNews(news = result)
    }


}
