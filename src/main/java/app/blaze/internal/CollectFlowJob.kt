/*
 * Collects the view model's stateFlow into a ViewStateCollector until the calling coroutine is
 * cancelled.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes view state from ViewModel
 */
private class CollectFlowJob(
    private val viewModel: StoriesViewModel,
) : SuspendedAction<Unit> {
    override suspend fun invoke() {
        val viewStateCollector = ViewStateCollector(viewModel)
        // collectLatest cancels the collector's handling of a state as soon as a newer one
        // arrives.
        viewModel.stateFlow.collectLatest(viewStateCollector)
    }
}
