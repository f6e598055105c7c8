/*
 * Maps bottom sheet state changes onto the stories view model's drag state and pause flag, and
 * closes the stories once the sheet is hidden.
 */
package app.blaze.internal

import android.view.View
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(
    private val fragment: StoriesFragment2,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Dragging calls onPausedChanged(false) and expanded calls onPausedChanged(true); collapsed
     * only resets playerState to IDLE and leaves the pause flag unchanged.
     */
    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                fragment.getViewModel().playerState = DragState.DRAGGING_BOTTOM_SHEET

                fragment.getViewModel().onPausedChanged(false)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.getViewModel().playerState = DragState.IDLE

                fragment.getViewModel().onPausedChanged(true)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Haptic feedback needs an attached activity, but closeStories runs either way
                // with SWIPE_DOWN as the trigger.
                fragment.activity?.let(DeviceUtils::triggerHapticFeedback)

                fragment.closeStories(EventExitTrigger.SWIPE_DOWN)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.getViewModel().playerState = DragState.IDLE
            }
        }
    }

    /**
     * Intermediate slide offsets are ignored; only settled states act.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
