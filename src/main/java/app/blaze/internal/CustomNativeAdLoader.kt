package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeGoogleCustomNativeAdModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import java.util.Collections

/**
 * Loads custom native ads. Ads stored in [adCache] under the request data hash are handed out
 * once; otherwise the ad is requested from the SDK's custom native ads handler.
 */
object CustomNativeAdLoader {
    val adCache = Collections.synchronizedMap(mutableMapOf<Int, BlazeGoogleCustomNativeAdModel>())

    suspend fun loadCustomNativeAd(adRequestData: BlazeAdRequestData): BlazeGoogleCustomNativeAdModel? {
        // remove() hands a cached ad out at most once, and runCatching turns any failure while
        // computing the key into a cache miss.
        val cached = runCatching {
            val key = adRequestData.hashCode()
            adCache.remove(key)
        }.getOrNull()
        if (cached != null) return cached

        // With no handler registered there is no ad, and errors thrown by provideAd are reported
        // and return null.
        val handler = BlazeSDK.googleCustomNativeAdsHandler ?: return null
        return try {
            handler.provideAd(adRequestData)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
            null
        }
    }
}
