/*
 * Pushes each emitted story list to the fragment's adapter. On the first list, it also moves the
 * view pager to the view model's entry index and shows it.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.FlowCollector

class StoriesListCollector(private val fragment: MomentsFragment) :
    FlowCollector<List<StoryModel>> {

    override suspend fun emit(value: List<StoryModel>) {
        handleStories(value)
    }

    suspend fun handleStories(list: List<StoryModel>) {
        // An empty list is ignored, so the adapter keeps its previous contents.
        if (list.isEmpty()) return else {
            fragment.adapter?.submitList(list)
            // isActive guards the one-time setup, so later lists only update the adapter and leave
            // the current page alone.
            if (!fragment.isActive) {
                val index = fragment.viewModel.getStoryEntryPointIndex()
                (fragment.binding as StoriesBinding?)?.let { binding ->
                    binding.blazeStoriesViewPager.apply {
                        setCurrentItem(index, false)
                        show(this)
                        // Progress states use the page just selected and treat a null played state
                        // as false.
                        fragment.adapter?.updateProgressStates(
                            currentItem, fragment.viewModel.playedState.value ?: false
                        )
                    }
                }
                fragment.isActive = true
            }
        }
    }
}
