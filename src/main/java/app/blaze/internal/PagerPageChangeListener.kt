/*
 * Turns ViewPager2 page changes in the moments player into view-model updates. onPageSelected
 * raises the furthest viewed index and dispatches at once if the pager is idle. Otherwise it
 * stores the dispatch in pendingAction, which the next idle state runs. While dragging or
 * settling, user input on the pager is off.
 */
package app.blaze.internal

import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlin.math.max

class PagerPageChangeListener(private val host: MomentsPlayerFragment) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * Holds at most one deferred dispatch; a later selection during the same scroll replaces it.
     */
    var pendingAction: (() -> Unit)? = null

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            // The action is cleared before it is invoked, so it runs once even if it leads to
            // another idle callback.
            ViewPager2.SCROLL_STATE_IDLE -> {
                (host.binding as PagerBinding?)?.pager?.isUserInputEnabled = true
                val action = pendingAction
                pendingAction = null
                action?.invoke()
            }

            ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                (host.binding as PagerBinding?)?.pager?.isUserInputEnabled = false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Any nonzero offset means the next page is partly on screen, so it counts as viewed. For
        // example, position 3 with a 40 px offset raises maxViewedIndex to at least 4.
        if (positionOffsetPixels > 0) {
            host.playerViewModel.maxViewedIndex = max(host.playerViewModel.maxViewedIndex, position + 1)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        host.playerViewModel.maxViewedIndex = max(host.playerViewModel.maxViewedIndex, position)
        val pager = (host.binding as PagerBinding?)?.pager
        if (pager?.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            dispatchPageSelected(position)
        } else {
            pendingAction = { dispatchPageSelected(position) }
        }
    }

    fun dispatchPageSelected(newIndex: Int) {
        val playerViewModel = host.playerViewModel
        try {
            // previousIndex is -1 when the current playable is not in the list, which makes every
            // move count as FORWARD.
            val previousIndex = playerViewModel.playables.indexOf(playerViewModel.currentPlayable())
            val navDirection: EventNavigationDirection =
                if (newIndex < previousIndex) {
                    EventNavigationDirection.BACKWARD
                } else {
                    EventNavigationDirection.FORWARD
                }
            // Preload the selected playable and the following ones up to the caching level.
            try {
                val startIndex = newIndex
                // The range is inclusive: with prefetchCount 2 and newIndex 5, items 5, 6 and 7
                // are preloaded, and indexes past the end are skipped by getOrNull.
                val endIndex = newIndex + playerViewModel.cachingLevel.prefetchCount
                (startIndex..endIndex).forEach { index ->
                    playerViewModel.playables.getOrNull(index)?.also(playerViewModel::preload)
                }
            } catch (e: Throwable) {
                // The failure is only reported, so a failed preload does not stop the selection
                // below.
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
            // onPlayableSelected is called only when newIndex falls inside the list.
            playerViewModel.selectIndex(newIndex)
            playerViewModel.playables.getOrNull(newIndex)
                ?.also { playable -> playerViewModel.onPlayableSelected(playable, navDirection) }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }
}
