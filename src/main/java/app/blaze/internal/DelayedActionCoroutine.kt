package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.delay

// Waits for the given delay, then syncs user activity; failures go to the SDK's throwable catcher.
internal suspend fun delayedAction(delayMs: Long) {
    // delay is cancellable, so a cancelled job never reaches the sync.
    delay(delayMs)

    runCatching {
        val executor = ConfigDefaults.sharedScope
        executor.syncUserActivity()
    }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
}
