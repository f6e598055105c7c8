/*
 * Wraps an ad request as a function that takes a completion callback. Calling it hands
 * BlazeSDK.dispatchOnIO a NativeAdLoader built from the stored position, request data, unit id and
 * icon flag, and passes the completion along unchanged.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class AdRequestLoader(
    private val adPosition: Int,
    private val requestData: BlazeAdRequestData,
    private val adUnitId: String?,
    private val loadIconAsset: Boolean,
) : (Function1<Any, Unit>) -> Unit {

    override fun invoke(completion: Function1<Any, Unit>) {
        BlazeSDK.dispatchOnIO(
            block = NativeAdLoader(
                requestData = requestData,
                adPosition = adPosition,
                adUnitId = adUnitId,
                loadIconAsset = loadIconAsset,
                completion = completion,
            ),
        )
    }
}
