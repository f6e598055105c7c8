/*
 * While the fragment is at least STARTED, forwards interaction state and buffered stories to the
 * fragment's handlers. Collection stops below STARTED and starts again on the next start.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleStartedCollector(
    private val owner: MomentsPlayerFragment,
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            owner.collectFlow(
                flow = owner.storiesViewRepository.interactionState,
                action = { state -> owner.handleInteractionState(state) },
            )
            owner.collectFlow(
                flow = owner.viewModel.bufferedStoriesItems,
                action = { stories -> owner.handleStories(stories) },
            )
        }
    }
}
