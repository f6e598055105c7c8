/*
 * Suspends while collecting the fragment's view-model state flow through a StoriesStateHandler
 * bound to this fragment.
 */
package app.blaze.internal

import flows.collectWith

internal suspend fun StoriesFragment.collectViewModelState() {
    viewModel.stateFlow.collectWith(StoriesStateHandler(this))
}
