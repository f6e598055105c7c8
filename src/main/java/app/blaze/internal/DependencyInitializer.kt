package app.blaze.internal

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Runs the SDK's dependency initialization tasks.
 */
object DependencyInitializer {

    val primaryScope: CoroutineScope = MainScope()
    val secondaryScope: CoroutineScope = MainScope()

    /**
     * Runs two initialization tasks in parallel, each in its own scope, and waits for both.
     */
    suspend fun initializeDependencies(navBarTintColor: String? = null): List<Any?> {
        val dispatcher = Dispatchers.IO
        // Separate scopes mean one task's failure does not cancel the other. awaitAll still throws
        // on the first failure.
        val deferreds = listOf(
            CoroutineScope(
                dispatcher + CoroutineName(DependencyInitializer::class.java.simpleName) +
                    UserInitExceptionHandler(CoroutineExceptionHandler)
            ).async(block = ResolveUserCoroutine(navBarTintColor)),
            CoroutineScope(
                dispatcher + CoroutineName(DependencyInitializer::class.java.simpleName) +
                    ConfigInitExceptionHandler(CoroutineExceptionHandler)
            ).async(block = ConfigFetchContinuation())
        )
        // Results come back in list order, with the user result first and then the config result.
        return deferreds.awaitAll()
    }

    /**
     * Runs [AnalyticsFlushWaiter] with a 60-second timeout.
     * Throws [SdkInitTimeoutException] if it times out.
     */
    suspend fun awaitRetryDelay() {
        try {
            // 60_000 ms is 60 s. The timeout is rethrown as SdkInitTimeoutException, so callers do
            // not treat it as a plain cancellation.
            withTimeout(60_000L, AnalyticsFlushWaiter())
        } catch (e: TimeoutCancellationException) {
            throw SdkInitTimeoutException
        }
    }
}
