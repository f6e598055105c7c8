/*
 * Reacts to each playback state change for the pager's current page. It first updates that page's
 * progress indicator so it shows only while buffering, then branches on the state's ordinal:
 * reporting an ad page completion, exiting the moments on asset expiry, hiding the current moment,
 * or preparing the media again before giving up and reporting a playback failure. Both steps read
 * the binding on their own, so while the host has no binding nothing happens at all.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeGoogleCustomNativeAdModel
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.shared.BlazeSDK

class PageStateCollector(private val host: PagerHost) {

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    suspend fun onStateChanged(state: PlaybackState) {
        // The indicator is touched only when the host reports that the current page matches;
        // isVisible is true just for STATE_BUFFERING, so every other state hides it.
        host.binding?.let { binding ->
            if (host.isCurrentPageMatched())
                host.pageAdapter?.setProgressVisible(
                    itemPosition = binding.pager.currentItem,
                    isVisible = state == PlaybackState.STATE_BUFFERING
                )
        }

        host.binding?.let { binding ->
            // Branches are keyed by the PlaybackState ordinal
            when (state.ordinal) {
                3 -> {
                    host.playerViewModel.apply {
                        val item = currentItem()
                        // Completion is reported only for an ad item whose playedCount is 0, and
                        // only when the ads manager holds an ad model; the tracking pixel is fired
                        // if one is found, and the global custom native ads handler, if set, gets
                        // the same AD_PAGE_COMPLETE event.
                        if (item?.type is AdItem && playedCount == 0) {
                            val adModel: BlazeGoogleCustomNativeAdModel? = adsManager.adModel
                            if (adModel != null) {
                                val pixel = adsManager.findPixel(
                                    BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_COMPLETE
                                )
                                if (pixel != null) {
                                    adsManager.firePixel(pixel)
                                }
                                BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                                    BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_COMPLETE,
                                    adModel
                                )
                            }
                        }
                    }
                }

                4 -> {
                    host.exitMoments(EventExitTrigger.ASSETS_EXPIRY)
                }

                // Two ordinals share this branch, which hides the moment at the pager's current
                // position.
                5, 6 -> {
                    host.pageAdapter?.hideMoment(binding.pager.currentItem)
                }

                8 -> {
                    // With no context this branch does nothing. With network, media for the
                    // current item is prepared again while mediaRetryCount is below 3, so counts
                    // 0, 1 and 2 retry and 3 gives up; without network the moment is hidden and
                    // failure is handled at once, with no retry.
                    host.context?.let { context ->
                        if (DeviceUtils.isNetworkAvailable(context)) {
                            host.playerViewModel.apply {
                                if (mediaRetryCount < 3) {
                                    basePrepareMediaFor(currentItem(), true)
                                    mediaRetryCount++
                                } else {
                                    // getAndSet(false) posts the flag's previous value and clears
                                    // it in the same call, before failure handling runs.
                                    playbackFlagEvent.postValue(playbackFlag.getAndSet(false))
                                    handlePlaybackFailure()
                                }
                            }
                        } else {
                            host.pageAdapter?.hideMoment(binding.pager.currentItem)
                            host.playerViewModel.apply {
                                playbackFlagEvent.postValue(playbackFlag.getAndSet(false))
                                handlePlaybackFailure()
                            }
                        }
                    }

                }

                else -> {
                }
            }
        }
    }
}
