/*
 * Each call builds one fresh ad request from the shared counter's current index, wraps it in a new
 * single-item playlist, then advances the counter.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.blazesdk.ads.models.ui.BlazeAdInfoModel
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class AdRequestLambda(
    private val source: AdsConfigResolver,
    private val placement: String,
    private val counter: Ref.IntRef,
    private val adInfo: BlazeAdInfoModel,
    private val forceRefresh: Boolean,
) : () -> BlazePlaylist {
    override fun invoke(): BlazePlaylist {
        // The index is read before the increment, so successive calls through the same Ref get 0,
        // 1, 2 and so on.
        val index = counter.element
        val data = BlazeAdRequestData(adInfo = adInfo)
        val request = AdsConfigResolver.createAdRequest(index, data, placement, forceRefresh)
        counter.element++
        return BlazePlaylist(
            id = UUID.randomUUID().toString(),
            playables = listOf(request),
            null
        )
    }
}
