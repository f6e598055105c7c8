/*
 * Collects the stories view model's stateFlow into ResumedStateCollector only while the fragment
 * is at least RESUMED; collection stops below that state and restarts on resume.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class CollectWithLifecycleCoroutine(
    private val fragment: StoriesFragment2,
) {
    suspend operator fun invoke() {
        val viewModel = fragment.getViewModel()
        viewModel.stateFlow
            .flowWithLifecycle(
                lifecycle = fragment.lifecycle,
                minActiveState = Lifecycle.State.RESUMED,
            )
            .collect(ResumedStateCollector)
    }
}
