/*
 * After waiting delayMillis, launches the analytics flush and event upload jobs concurrently in
 * the receiver scope and suspends until both finish.
 */
package app.blaze.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParallelJobsRunner(private val delayMillis: Long) {
    suspend fun CoroutineScope.run() {
        delay(delayMillis)
        val flushJob = launch(block = AnalyticsFlushCoroutine())
        val uploadJob = launch(block = AnalyticsEventsUploadJob())
        flushJob.join()
        uploadJob.join()
    }
}
