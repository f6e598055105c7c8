/*
 * Reacts to player state changes for the stories pager. It updates the progress bar, advances to
 * the next page, closes stories, or retries media preparation depending on the state.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.shared.BlazeSDK

internal suspend fun StoriesFragment2.handlePlaybackState(playerState: PlayerState) {
    // The handler does nothing when the binding is gone or this page is not the selected one.
    val binding = _binding ?: return
    if (!isCurrentPageSelected()) return
    // This runs before the when, so the spinner shows only while buffering and is cleared for
    // every other state.
    adapter?.setProgressBarVisible(binding.viewPager.currentItem, playerState == PlayerState.STATE_BUFFERING)
    when (playerState) {
        PlayerState.STATE_BUFFERING -> {
        }

        PlayerState.STATE_PAUSED -> {
        }

        PlayerState.STATE_PLAYING -> adapter?.hideProgressBar(binding.viewPager.currentItem)

        PlayerState.STATE_ENDED -> {
            val currentItem = viewModel.currentItem()
            // An ad page that finishes sends its page-complete tracking pixel, if one exists, and
            // notifies the custom native ads handler before navigation moves on.
            if (currentItem?.type is AdItem) {
                with(viewModel.adPlayback) {
                    customNativeAd?.let { customNativeAdData ->
                        findTrackingPixel(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_COMPLETE)?.let { sendTrackingPixel(it) }
                        BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                            BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_COMPLETE,
                            customNativeAdData
                        )
                    }
                }
            }
            viewModel.navigate(NavigationDirection.NEXT)
        }

        PlayerState.STATE_IDLE -> {
            adapter?.hideProgressBar(binding.viewPager.currentItem)
        }

        PlayerState.STATE_EXPIRED -> {
            closeStories(EventExitTrigger.ASSETS_EXPIRY)
        }

        PlayerState.STATE_ERROR -> {
            context?.let {
                // When offline, the handler stops retrying. It posts whatever resultPending held,
                // resets it to false, and publishes the result.
                if (!it.isNetworkAvailable()) {
                    adapter?.hideProgressBar(binding.viewPager.currentItem)
                    viewModel.resultLiveData.postValue(
                        viewModel.resultPending.getAndSet(false)
                    )
                    viewModel.publishResult()
                } else {
                    // The counter is checked before it is incremented. Starting from 0, errors at
                    // 0, 1 and 2 force a reload, and the fourth error, at 3, publishes the result
                    // instead.
                    if (viewModel.prepareAttempts < 3) {
                        viewModel.basePrepareMediaFor(viewModel.currentItem(), forceReload = true)
                        viewModel.prepareAttempts++
                    } else {
                        viewModel.resultLiveData.postValue(
                            viewModel.resultPending.getAndSet(false)
                        )
                        viewModel.publishResult()
                    }
                }
            }
        }

        else -> {
        }
    }
}
