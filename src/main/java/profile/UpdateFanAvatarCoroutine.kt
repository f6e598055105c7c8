package profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the fan fetch in the given scope and waits for it to finish.
 */
class UpdateFanAvatarCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun update(coroutineScope: CoroutineScope) {
        // Suspends until the fetch finishes. Cancelling coroutineScope also cancels the fetch.
        val job = coroutineScope.launch {
            FetchFanCoroutine(viewModel).fetch()
        }
        job.join()
    }
}
