/*
 * Waits for the given delay, then posts user activity. Any throwable from the post goes to the
 * SDK's global catcher.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.delay

internal class PostUserActivityCoroutine(private val delayMillis: Long) {

    suspend fun run() {
        // Cancellation during this delay skips the post.
        delay(delayMillis)
        try {
            UserActivityPoster.postUserActivity()
        } catch (throwable: Throwable) {
            val handler = BlazeSDK.globalThrowableCatcher
            val context: Any? = null
            handler.invoke(throwable, context)
        }
    }
}
