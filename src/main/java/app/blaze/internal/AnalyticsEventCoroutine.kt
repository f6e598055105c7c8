/*
 * Copies each field of an internal AnalyticsEvent into a public BlazeAnalyticsEvent and passes it
 * to the SDK delegate's onEventTriggered callback.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.blazesdk.shared.BlazeSDK

internal suspend fun analyticsEventCoroutine(event: AnalyticsEvent) {
    // With no delegate set, the safe call skips the callback, and its argument is never built
    // either.
    BlazeSDK.sdkDelegate?.onEventTriggered(
        BlazeAnalyticsEvent(
            timestamp_utc = event.timestamp_utc,
            timestamp_user_tz = event.timestamp_user_tz,
            sdk_version = event.sdk_version,
            sdk_type = event.sdk_type,
            event_category = event.event_category,
            event_action = event.event_action,
            user = event.user,
            referring = event.referring,
            story = event.story,
            widget = event.widget,
            moment = event.moment,
            ad = event.ad,
            interaction = event.interaction
        )
    )
}
