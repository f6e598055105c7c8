/*
 * Waits for the retry delay, then prepares and runs the startup task in that order. Any throwable
 * goes to the SDK's global catcher instead of propagating.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal class SafeLaunchContinuation {
    suspend operator fun invoke() {
        try {
            DependencyInitializer.awaitRetryDelay()
            StartupTask.prepare()
            StartupTask.run()
        } catch (exception: Throwable) {
            BlazeSDK.globalThrowableCatcher(exception, null)
        }
    }
}
