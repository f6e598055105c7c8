/*
 * Fetches a hidden page for the page id and param and stores the response as a password UI state.
 * If the response is Right, it hides the prompt and applies the page config; otherwise it sets the
 * error flag.
 */
package comparator.ui

import app.carousel.state.PageConfig
import app.either.Either
import app.either.getOrNull

internal suspend fun HiddenPageFetchEffect(viewModel: ComparatorScreenState, param: String) {
    val response = viewModel.hiddenPageUseCase(viewModel.pageId, param)
    viewModel.uiState.value = ComparatorScreenState.UiStatePassword(pageInfo = response)

    when (viewModel.uiState.value.pageInfo) {
        is Either.Right -> {
            viewModel.isVisible.value = false
            // The cast assumes the Right value is a PageConfig; any other type throws here.
            viewModel.setPageInfo(response.getOrNull() as PageConfig)
        }
        else -> viewModel.hasError.value = true
    }
}
