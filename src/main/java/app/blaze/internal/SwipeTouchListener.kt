package app.blaze.internal

import android.view.MotionEvent

/**
 * Handles touch events while a swipe is dragged and commits the swipe once its progress
 * crosses the snapshot's limit.
 */
internal class SwipeTouchListener(
    private val swipeState: SwipeSessionHolder,
    private val forwardSwipeThreshold: Float,
    private val backwardSwipeThreshold: Float,
) : TouchEventHandler {
    // A single, stateful helper instance that will persist for the lifetime of this listener.
    private val touchHandler: SwipeTouchHandler2 = swipeState.createTouchHandler()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Compares snapshot.positionMs with the first pointer id; any mismatch resets to idle and
        // consumes the event.
        if (swipeState.snapshot.positionMs != event.getPointerId(0).toLong()) {
            // Not the tracked pointer: return to the idle state.
            val idleState = swipeState.idleState
            val previousState = swipeState.currentState
            swipeState.currentState = idleState
            idleState.onEnter(previousState)
            return true
        }

        val recyclerView = swipeState.viewHolder?.recyclerView
        val handler = touchHandler

        // Attempt to intercept the event stream.
        if (!handler.onInterceptTouchEvent(recyclerView, event)) {
            return true
        }

        // Forward when handler.dragging equals snapshot.isPlaying; the direction picks which
        // threshold scales the movement.
        val isForward = !handler.dragging != swipeState.snapshot.isPlaying
        val threshold = if (isForward) forwardSwipeThreshold else backwardSwipeThreshold

        // Convert the movement into progress using the threshold of the current direction.
        val adjustedX = handler.deltaX
        // With threshold 200 and deltaX 50, progress is 0.25.
        val progressFraction = adjustedX / threshold

        // Determine if the swipe has passed the point of no return.
        val adjustedFraction = handler.downX + progressFraction
        // Playing and not dragging commits at or below speed; not playing and dragging commits at
        // or above it.
        val hasCrossedThreshold = swipeState.snapshot.isPlaying && !handler.dragging && adjustedFraction <= swipeState.snapshot.speed ||
            !swipeState.snapshot.isPlaying && handler.dragging && adjustedFraction >= swipeState.snapshot.speed

        if (hasCrossedThreshold) {
            swipeState.commitSwipe(recyclerView, swipeState.snapshot.speed, event)
            // A commit reports progress 0 before switching to the settling state.
            swipeState.progressListener.onProgress(0f, lastPosition)
            val settlingState = swipeState.swipeState
            // The previous state is captured before the switch so onEnter receives it.
            val previousState = swipeState.currentState
            swipeState.currentState = settlingState
            settlingState.onEnter(previousState)
            return true
        }

        // Keep parent views from intercepting the ongoing drag.
        recyclerView?.parent?.requestDisallowInterceptTouchEvent(true)

        // Still dragging: update the velocity and the progress.
        val deltaTime = if (event.historySize > 0) event.eventTime - event.getHistoricalEventTime(0) else 0L
        // Skips the velocity update when no time has passed, keeping speed finite.
        if (deltaTime > 0) {
            swipeState.speed = progressFraction / deltaTime
        }
        swipeState.updateProgress(recyclerView, adjustedFraction)
        swipeState.progressListener.onProgress(adjustedFraction, lastPosition)
        return true
    }

    /**
     * Querying this also resets to idle, and it always reports false.
     */
    override fun isEnabled(): Boolean {
        val idleState = swipeState.idleState
        val previousState = swipeState.currentState
        swipeState.currentState = idleState
        idleState.onEnter(previousState)
        return false
    }

    /**
     * Always 0, so every progress report carries position 0.
     */
    override val lastPosition: Int = 0
}
