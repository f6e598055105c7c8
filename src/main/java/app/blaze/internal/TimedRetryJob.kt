/*
 * Wraps a delayed stories fetch for a session in RetryHelper.retry, passing 3 and a one-minute
 * value of 60000 milliseconds.
 */
package app.blaze.internal

import java.util.concurrent.TimeUnit

internal class TimedRetryJob(private val delayMillis: Long, val sessionId: String) {

    suspend fun run() {
        val timeOutRequest = TimeUnit.MINUTES.toMillis(1)
        RetryHelper.retry(3, timeOutRequest, StoriesFetchCoroutine(delayMillis, sessionId))
    }
}
