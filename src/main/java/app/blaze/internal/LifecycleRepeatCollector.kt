/*
 * Collects story state with a fresh CollectStoryStateCoroutine each time the fragment reaches
 * RESUMED; repeatOnLifecycle cancels that collection whenever the fragment drops below RESUMED.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleRepeatCollector(
    private val fragment: MomentsPlayerFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectStoryStateCoroutine(fragment).collectStoryState()
        }
    }
}
