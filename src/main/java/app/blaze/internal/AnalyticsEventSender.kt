/*
 * Holds one analytics event and forwards it to the shared tracker when invoked.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent

internal class AnalyticsEventSender(
    private val event: AnalyticsEvent,
) {
    suspend operator fun invoke() {
        BlazeServices.analyticsTracker.trackEvent(event)
    }
}
