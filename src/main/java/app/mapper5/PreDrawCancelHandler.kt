package app.mapper5

import android.view.View
import android.view.ViewTreeObserver
import coil.size.ViewSizeResolver

/**
 * Removes the pre-draw listener, falling back to the view's current observer
 * when the captured one is no longer alive.
 */
class PreDrawCancelHandler(
    private val continuation: ViewSizeResolver<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ResumeOnPreDrawListener,
) : (Throwable?) -> Unit {
    /**
     * A ViewTreeObserver that is no longer alive throws when used. In that case the listener is
     * removed from the view's current observer instead.
     */
    override fun invoke(th: Throwable?): Unit {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            continuation.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
