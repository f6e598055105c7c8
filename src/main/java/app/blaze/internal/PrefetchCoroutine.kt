package app.blaze.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the task's executor with its interval and waits for the result.
 * Exceptions are ignored.
 */
internal suspend fun CoroutineScope.prefetchCoroutine(provider: PeriodicTask) {
    // CancellationException is an Exception too, so a cancelled await also ends here without
    // rethrowing.
    try {
        val timeout = provider.taskInterval
        val deferred = provider.taskExecutor(timeout)
        deferred.await()
        val namespace = provider.taskName
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
