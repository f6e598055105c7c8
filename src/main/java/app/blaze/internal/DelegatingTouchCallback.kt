/*
 * Wraps another ItemTouchHelper.Callback and answers drag, swipe, drawing and drop queries by
 * calling the same method on it with unchanged arguments and returning its result. Each
 * pass-through is final, so a subclass cannot change them and can only add behaviour through
 * Callback methods not overridden here. Those methods keep the base ItemTouchHelper.Callback
 * behaviour unless a subclass overrides them. The wrapped callback's state and decisions therefore
 * fully control how items may be moved, swiped and drawn.
 */
package app.blaze.internal

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards every callback to [mCallback].
 */
abstract class DelegatingTouchCallback(
    val mCallback: ItemTouchHelper.Callback
) : ItemTouchHelper.Callback() {
    /**
     * Whether an item may be dropped over another is decided by the wrapped callback.
     */
    final override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = mCallback.canDropOver(recyclerView, current, target)

    final override fun chooseDropTarget(
        selected: RecyclerView.ViewHolder,
        dropTargets: MutableList<RecyclerView.ViewHolder>,
        curX: Int,
        curY: Int
    ): RecyclerView.ViewHolder? = mCallback.chooseDropTarget(selected, dropTargets, curX, curY)

    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        mCallback.clearView(recyclerView, viewHolder)
    }

    /**
     * Relative start and end flags are resolved against the layout direction by the wrapped
     * callback.
     */
    final override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int =
        mCallback.convertToAbsoluteDirection(flags, layoutDirection)

    final override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long = mCallback.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)

    /**
     * Kotlin property syntax here calls the wrapped callback's getBoundingBoxMargin.
     */
    final override fun getBoundingBoxMargin(): Int = mCallback.boundingBoxMargin

    final override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float =
        mCallback.getMoveThreshold(viewHolder)

    /**
     * The drag and swipe directions allowed for each holder come only from the wrapped callback,
     * so they decide which gestures ItemTouchHelper starts at all.
     */
    final override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = mCallback.getMovementFlags(recyclerView, viewHolder)

    final override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float =
        mCallback.getSwipeThreshold(viewHolder)

    final override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int = mCallback.interpolateOutOfBoundsScroll(
        recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll
    )

    final override fun isItemViewSwipeEnabled(): Boolean = mCallback.isItemViewSwipeEnabled

    final override fun isLongPressDragEnabled(): Boolean = mCallback.isLongPressDragEnabled

    /**
     * All child drawing during a drag or swipe, including the default translation, is left to the
     * wrapped callback.
     */
    final override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        mCallback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    final override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        mCallback.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * The boolean from the wrapped callback tells ItemTouchHelper whether the item really moved;
     * onMoved follows only when it is true.
     */
    final override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = mCallback.onMove(recyclerView, viewHolder, target)

    final override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        mCallback.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
    }

    /**
     * Removing or restoring the swiped item is entirely the wrapped callback's job.
     */
    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mCallback.onSwiped(viewHolder, direction)
    }
}
