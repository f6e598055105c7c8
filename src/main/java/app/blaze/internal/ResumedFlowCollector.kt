/*
 * Collects the view model's playables with PlayableListCollector only while the fragment is at
 * least RESUMED, and stops collecting below that state.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class ResumedFlowCollector(private val owner: MomentsFragment) {

    suspend fun run() {
        owner.viewModel.playablesFlow.flowWithLifecycle(
            owner.lifecycle, Lifecycle.State.RESUMED
        ).collect(PlayableListCollector(owner))
    }
}
