/*
 * Emits DISMISS_MOMENTS_PLAYER into the SDK-wide dismiss event flow.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

private suspend fun dismissMomentsPlayerEmitter() {
        BlazeSDK.dismissPlayerEventFlow.emit(DismissTarget.DISMISS_MOMENTS_PLAYER)
    }
