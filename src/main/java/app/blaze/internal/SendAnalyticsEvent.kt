/*
 * Passes the given analytics event to the tracker held in Instances.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent

private suspend fun sendAnalyticsEvent(viewModel: ViewModelScopeUtils, event: AnalyticsEvent) {
        Instances.analyticsTracker.trackEvent(event)
    }
