/*
 * Intercepts touch moves that are more vertical than horizontal, measured from the oldest
 * historical sample to the current point, and marks dragging when the move goes down.
 */
package app.blaze.internal

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeDismissTouchListener : SwipeTouchHandler2() {
    override fun onInterceptTouchEvent(view: RecyclerView?, event: MotionEvent?): Boolean {
        event ?: return false

        if (event.historySize == 0) return false

        val y = event.getY(0) - event.getHistoricalY(0, 0)

        // For example, dx 10 and dy 30 is intercepted, while dx 40 and dy 30 is passed through.
        if (abs(event.getX(0) - event.getHistoricalX(0, 0)) > abs(y)) return false

        downX = view!!.translationY
        downY = y

        dragging = y > 0f

        return true
    }
}
