/*
 * Emits the stories-player dismiss target on the SDK-wide dismiss flow.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal class DismissPlayerEventEmitter {

    internal suspend fun emit() {
        BlazeSDK.dismissPlayerEventFlow.emit(DismissTarget.DISMISS_STORIES_PLAYER)
    }
}
