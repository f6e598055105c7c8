/*
 * Handles playback events from the pager host, but only AD_PAGE_COMPLETE; any other event, or
 * null, does nothing. For that event it reports the completion of an ad item that is on its first
 * play: it fires the matching tracking pixel and notifies the custom native ads handler. It then
 * increments the view model's play count and calls onPlayerStart.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class AdPageEventHandler(
    private val owner: PagerHost,
) : (PlaybackEventType?) -> Unit {
    override fun invoke(p1: PlaybackEventType?) {
        p1?.let {
            when (it) {
                PlaybackEventType.AD_PAGE_COMPLETE -> {
                    val momentsHost = owner
                    val viewModel = momentsHost.getPlayerViewModel()
                    try {
                        val current = viewModel.currentItem()
                        // Ad page completion is reported only on the first play of an ad item.
                        if (current?.type is AdItem && viewModel.playedCount == 0) {
                            val adsManager = viewModel.adsManager
                            val adModel = adsManager.adModel
                            if (adModel != null) {
                                // findPixel may return null; then no pixel fires, but the custom
                                // native ads handler is still notified below.
                                adsManager.findPixel(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_COMPLETE)?.let { adsManager.firePixel(it) }

                                BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_COMPLETE, adModel)
                            }
                        }
                        // Runs for every item type, not only ads. Once playedCount is above 0, the
                        // check above fails, so later completions report nothing until it is set
                        // back to 0.
                        viewModel.playedCount++
                        viewModel.onPlayerStart()
                    } catch (t: Throwable) {
                        BlazeSDK.globalThrowableCatcher.invoke(t, null)
                    }
                }
                else -> null
            }
        }
    }
}
