/*
 * Suspends while re-running ViewModelLoadContinuation each time the fragment reaches CREATED, and
 * cancels that run when the lifecycle drops below CREATED.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectionJob(private val owner: MomentsFragment) {

    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.CREATED, ViewModelLoadContinuation(owner))
    }
}
