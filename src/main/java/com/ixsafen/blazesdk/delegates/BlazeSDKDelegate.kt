package com.ixsafen.blazesdk.delegates

import androidx.annotation.Keep
import com.ixsafen.blazesdk.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Delegate interface for receiving SDK-level events and errors.
 *
 * Implement this interface to receive notifications about analytics events
 * and error conditions.
 */
@Keep
interface BlazeSDKDelegate {
    /**
     * Called when an error occurs during SDK operations.
     *
     * @param error The error that occurred, containing detailed information about what went wrong.
     */

    fun onErrorThrown(error: BlazeResult.Error) {}

    /**
     * Called when the SDK successfully triggers an analytics event.
     *
     * @param eventData The analytics event that was triggered.
     */
    fun onEventTriggered(eventData: BlazeAnalyticsEvent) {}
}
