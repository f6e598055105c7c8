/*
 * Collects the SDK's dismiss-player flow into a FinishOnMatchCollector for the given activity.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal class DismissEventCollector(private val activity: BasePlayerActivity<*>) {

    suspend fun run() {
        BlazeSDK.dismissPlayerEventFlow.collect(FinishOnMatchCollector(activity))
    }
}
