/*
 * Fires an ad tracking pixel by running fetchPixel on the IO dispatcher and closing the response
 * body on both outcomes.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.AdTracker
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun firePixel(adTracker: AdTracker, trackingPixel: BlazeTrackingPixel) {
    try {
        val response = withContext(Dispatchers.IO) { fetchPixel(adTracker, trackingPixel) }
        if (response.isSuccessful) {
            response.body?.close()
        } else {
            response.body?.close()
            logError(adTracker, "Request failed with response code: ${response.code}")
        }
    } catch (e: Exception) {
        // Exceptions go to the global throwable catcher, so the caller never sees them.
        BlazeSDK.globalThrowableCatcher.invoke(e, null)
    }
}
