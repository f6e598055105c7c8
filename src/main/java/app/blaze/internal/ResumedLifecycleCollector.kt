/*
 * Runs ResumedCollector each time the owner reaches RESUMED and cancels it whenever the owner
 * drops below RESUMED.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ResumedLifecycleCollector(
    private val owner: StoriesFragment2,
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED, ResumedCollector(owner))
    }
}
