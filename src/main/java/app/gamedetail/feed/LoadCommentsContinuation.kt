/*
 * Runs one comments load for FeedViewModel: it publishes the loading flag, calls the use case,
 * then publishes the result.
 */
package app.gamedetail.feed

class LoadCommentsContinuation(private val viewModel: FeedViewModel, private val loading: Boolean, private val itemId: String){
    suspend operator fun invoke() {
        // Clears any previous comments or error while the load is running.
        viewModel.state.value = FeedViewModel.UiStateComments(loading = this.loading)
        viewModel.getCommentsMatchUseCase(viewModel.itemId, itemId).run {
            // Loading is always cleared here.
            viewModel.state.value = FeedViewModel.UiStateComments(loading = false, commentsMatch = this)
        }
    }
}
