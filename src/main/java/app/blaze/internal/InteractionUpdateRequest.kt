/*
 * Wraps an interaction update call in a suspend lambda that sends nothing until it is invoked.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal fun sendInteractionUpdate(
    interactionId: String,
    momentId: String,
    momentInteractionType: String,
) = suspend {
    // When blazeApi is null, the call is skipped and the lambda yields null.
    BlazeApiClients.blazeApi?.updateInteraction(
        interactionId = interactionId,
        momentId = momentId,
        apiKey = BlazeSDK.apiKey,
        interactionType = momentInteractionType,
    )
}
