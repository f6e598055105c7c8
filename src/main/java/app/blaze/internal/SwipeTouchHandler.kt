/*
 * Decides whether a motion event starts a swipe on the session's recycler item. If it does, the
 * handler records the gesture in the session snapshot, moves the session's touch state to its
 * touch listener and forwards the event to that listener. It reports itself as disabled with zero
 * pointers.
 */
package app.blaze.internal

import android.view.MotionEvent

internal class SwipeTouchHandler(val session: SwipeSessionHolder) : TouchEventHandler {
    val gestureHelper: SwipeGestureTracker = session.gestureHelper

    override fun isEnabled(): Boolean = false

    override fun getPointerCount(): Int = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rv = (session.viewHolder as RecyclerItemTouchHelper?)?.recyclerView
        val helper = gestureHelper
        // The gesture tracker must intercept the event first; otherwise the event is not consumed.
        if (!helper.onInterceptTouchEvent(rv, event)) return false
        // A swipe starts either while dragging with swiping allowed, or when the swipe is ready without a drag.
        val first = session.viewHolder as RecyclerItemTouchHelper?
        if (first == null || first.swipeEnabled || !first.helper.canSwipe() || !helper.isDragging) {
            val second = session.viewHolder as RecyclerItemTouchHelper? ?: return false
            if (second.swipeEnabled || !second.helper.isSwipeReady() || helper.isDragging) return false
        }

        // The snapshot takes the first pointer's id, the tracker's down x and the current drag
        // state.
        session.snapshot.positionMs = event.getPointerId(0)
        session.snapshot.speed = helper.downX
        session.snapshot.isPlaying = helper.isDragging

        val prev = session.touchListener
        val prevState = session.touchState
        session.touchState = prev
        // lastPosition becomes 1 when the snapshot records dragging and 2 otherwise.
        prev.lastPosition = if (prev.session.snapshot.isPlaying) 1 else 2
        prevState.getPointerCount()
        session.touchListener.onTouchEvent(event)
        return true
    }

}
