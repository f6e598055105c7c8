/*
 * Applies swipe translations along y to a recycler view. It also supplies the vertical scroll
 * tracker and the swipe-dismiss touch listener that the base swipe session creates through the
 * factory methods.
 */
package app.blaze.internal

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class VerticalTranslationTransformer @JvmOverloads constructor(
    holder: ViewHolderRef,
    leftCornerRadius: Float = 3.0f,
    rightCornerRadius: Float = 1.0f,
    dismissThreshold: Float = -2.0f,
) :
    SwipeSessionHolder(
        holder = holder,
        leftMargin = dismissThreshold,
        slopPx = leftCornerRadius,
        swipeMarginDp = rightCornerRadius
    ) {

    /**
     * A null recycler view is ignored; otherwise only translationY is set and no event is
     * adjusted.
     */
    override fun applyTranslation(
        recyclerView: RecyclerView?,
        translation: Float
    ) {
        if (recyclerView != null) {
            recyclerView.translationY = translation
        }
    }

    /**
     * Both steps are null-tolerant and independent: the view moves even without an event, and an
     * event is shifted even without a view.
     */
    override fun applyTranslationWithEvent(
        recyclerView: RecyclerView?,
        translation: Float,
        event: MotionEvent?
    ) {
        recyclerView?.translationY = translation
        event?.let {
            // Shifts the event along y by translation minus the first pointer's y. For translation
            // 50 and y 20 that is 30; x itself is unchanged.
            it.offsetLocation(0f, translation - it.getY(0))
        }
    }

    override fun createScrollTracker(): ScrollTracker = VerticalScrollTracker()

    override fun createTouchHandler(): TouchHandler = SwipeDismissTouchListener()
}
