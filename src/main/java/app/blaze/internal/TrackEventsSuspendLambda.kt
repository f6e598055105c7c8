/*
 * Sends analytics events with the API key; yields null without analyticsApi.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal suspend fun trackEvents(
    events: List<BlazeAnalyticsUserEvent>
) =
    analyticsApi?.sendTrackEvents(
        apiKey = BlazeSDK.apiKey,
        events = events
    )
