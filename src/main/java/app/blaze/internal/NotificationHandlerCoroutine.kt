package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a notification by extracting data from a map.
 * Awaits the retry delay first; without a payload the completion is run on Dispatchers.Main.
 */
suspend fun handleNotification(
    data: Map<String, String>,
    completion: (Pair<*, *>?) -> Unit
) {
    DependencyInitializer.awaitRetryDelay()

    // Only this key is read. Without it, completion still runs, with null.
    val payload = data["WscIasData"]
    if (payload != null) {
        BlazeSDK.handleNotificationValue(payload, completion)
    } else {
        // In the no-payload case, completion always runs on the main thread.
        withContext(Dispatchers.Main) {
            completion(null)
        }
    }
}
