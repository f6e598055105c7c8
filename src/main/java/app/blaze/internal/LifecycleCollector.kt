/*
 * Each time the owner reaches RESUMED, repeatOnLifecycle starts a ResumedStateCollector,
 * cancelling it when the owner leaves that state.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector(private val owner: PagerHost) {
    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedStateCollector(owner).collect(this)
        }
    }
}
