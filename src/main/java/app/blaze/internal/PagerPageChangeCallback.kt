package app.blaze.internal

import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger

/**
 * ViewPager2 page-change callback bridging into the controller.
 *
 *   • [onPageScrollStateChanged] — updates the drag state, enables/disables
 *     user input on the pager, and runs the pending page report once the
 *     pager is idle.
 *   • [onPageScrolled] — raises the selected index to `position + 1` while
 *     the next page is partly visible.
 *   • [onPageSelected] — reports the selected page right away when the pager
 *     is idle, otherwise defers the report until scrolling settles.
 */
class PagerPageChangeCallback(
    private val controller: StoriesPagerController
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            // A drag pauses playback. The exit trigger is SKIP for programmatic fake drags, as in
            // StoryNavigationLambda, and SWIPE for user swipes.
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                controller.viewModel.apply {
                    dragState = DragState.DRAGGING_VIEW_PAGER
                    setPlaybackEnabled(false)
                }
                val viewPager = (controller.binding as StoriesBinding?)?.viewPager
                controller.exitTrigger =
                    if (viewPager?.isFakeDragging == true) EventExitTrigger.SKIP
                    else EventExitTrigger.SWIPE
            }

            // Input stays disabled while settling so a new drag cannot begin mid-settle. It is
            // re-enabled on IDLE.
            ViewPager2.SCROLL_STATE_SETTLING -> {
                (controller.binding as StoriesBinding?)?.viewPager?.isUserInputEnabled = false
            }

            ViewPager2.SCROLL_STATE_IDLE -> {
                controller.viewModel.dragState = DragState.IDLE
                (controller.binding as StoriesBinding?)?.viewPager?.isUserInputEnabled = true
                // A deferred page report runs here. If none is pending, playback is re-enabled
                // directly, so it stays paused only until the pager settles.
                controller.pendingJump?.invoke() ?: controller.viewModel.setPlaybackEnabled(true)
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // The offset is positive only while the next page is partly visible. maxOf means
        // selectedIndex never decreases, e.g. position 2 gives at least 3.
        if (positionOffsetPixels > 0) {
            controller.viewModel.apply {
                selectedIndex = maxOf(selectedIndex, position + 1)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        controller.viewModel.apply {
            // maxOf keeps selectedIndex from dropping when the user pages backwards.
            selectedIndex = maxOf(selectedIndex, position)
        }
        val viewPager = (controller.binding as StoriesBinding?)?.viewPager
        // Report immediately only when the pager is idle; otherwise wait until
        // the scroll settles so an unsettled page change is not reported.
        if (viewPager?.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            controller.onPageChanged(
                newPage = position,
                trigger = controller.exitTrigger
            )
        } else
            controller.pendingJump = ReportExitAction(controller, position)
    }
}
