/*
 * Turns drag progress updates into a single forward or backward swipe callback once the progress
 * passes the threshold in either direction. The shared triggered flag blocks repeat callbacks
 * until the progress returns to exactly zero. In right-to-left horizontal layouts the two
 * directions are swapped.
 */
package app.blaze.internal

import androidx.recyclerview.widget.RecyclerView
import blaze.helpers.BlazeHelpers
import kotlin.jvm.internal.Ref

class SwipeDirectionListener(
    private val swipeMode: SwipeCompletionTrigger,
    private val threshold: Int,
    private val triggered: Ref.BooleanRef,
    private val recyclerView: RecyclerView,
    private val orientation: Orientation,
    private val listener: SwipeListener?
) : ProgressListener {
    override fun onProgressUpdate(progress: Float, nextState: Int) {
        
        // Updates with state 0 are ignored completely, so they can neither fire a callback nor
        // reset the flag.
        if (nextState == 0) return
        // With AFTER_USER_LIFTS_FINGER only state 3 is acted on.
        if (swipeMode == SwipeCompletionTrigger.AFTER_USER_LIFTS_FINGER &&
            nextState != 3
        ) return

        when {
            // The progress must go strictly past the threshold. With a threshold of 50, a progress
            // of -50 does nothing, while -51 fires forward in left-to-right or vertical layouts.
            progress < -threshold && !triggered.element -> {
                triggered.element = true
                if (BlazeHelpers.isRtl(recyclerView) && orientation == Orientation.HORIZONTAL) {
                    listener?.onSwipeBackward()
                } else {
                    listener?.onSwipeForward()
                }
            }

            progress > threshold && !triggered.element -> {
                triggered.element = true
                if (BlazeHelpers.isRtl(recyclerView) && orientation == Orientation.HORIZONTAL) {
                    listener?.onSwipeForward()
                } else {
                    listener?.onSwipeBackward()
                }
            }

            // Only an exact 0f re-arms the flag; progress that stops near zero but not at it keeps
            // further swipes blocked.
            progress == 0f -> {
                triggered.element = false
            }
        }
    }
}
