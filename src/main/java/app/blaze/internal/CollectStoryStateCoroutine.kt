/*
 * Collects the player view model's storyState flow, handing each value to a ComparatorTeamSection
 * built around the fragment.
 */
package app.blaze.internal

import flowutils.collectEach

class CollectStoryStateCoroutine(
    private val viewModel: MomentsPlayerFragment,
) {
    suspend operator fun invoke() {
        viewModel
            .getPlayerViewModel()
            .storyState
            .collectEach(ComparatorTeamSection(viewModel))
    }
}
