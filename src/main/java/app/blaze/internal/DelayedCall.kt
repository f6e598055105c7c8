/*
 * Runs MomentFetchCoroutine for the timestamp and key through RetryHelper.retry, passing 3 and
 * 60000 ms.
 */
package app.blaze.internal

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class DelayedCall(private val timestamp: Long, val key: String) {
    suspend fun CoroutineScope.start() {
        RetryHelper.retry(3, TimeUnit.MINUTES.toMillis(1), MomentFetchCoroutine(timestamp, key))
    }
}
