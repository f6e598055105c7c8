/*
 * Loads one custom native ad through the ad repository and tags it with its index and insertion
 * logic for analytics. It then converts the ad to a MediaIdHolder and hands that holder to the
 * callback.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeGoogleCustomNativeAdModel
import com.ixsafen.blazesdk.ads.custom_native.models.toMediaIdHolder

class NativeAdLoader(
    private val requestData: BlazeAdRequestData,
    private val adIndex: Int,
    private val insertionLogic: String?,
    private val forceRefresh: Boolean,
    private val callback: (MediaIdHolder?) -> Unit
) {
    suspend fun load() {
            // A null model from the repository skips tagging and conversion, so the callback
            // receives null.
            val googleModel = Instances.adRepository.loadCustomNativeAd(requestData)
                    as BlazeGoogleCustomNativeAdModel?
            googleModel?.setAdIndex(adIndex)
            googleModel?.setAdInsertionLogicForAnalytics(insertionLogic)
            val holder = googleModel?.let { toMediaIdHolder(it, forceRefresh) }
            callback.invoke(holder)
    }
}
