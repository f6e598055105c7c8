package app.mapper5

import android.view.View
import android.view.ViewTreeObserver
import coil.size.Size
import coil.size.ViewSizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation once the view provider yields a snapshot, then removes itself.
 *
 * Left out of the build: ViewSizeResolver.getSize is private to Coil.
 */
class ResumeOnPreDrawListener(
    private val viewHolder: ViewSizeResolver<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: Continuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed: Boolean = false

    /**
     * Returning true always lets the frame draw. Until a snapshot exists, the listener stays
     * registered and tries again on the next pass.
     */
    override fun onPreDraw(): Boolean {
        val bitmap = viewHolder.getSize() ?: return true
        // The captured observer may have died since registration, and calling it then would throw.
        // The view's live observer is used instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        } else {
            viewHolder.view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Resume only once, even if another pre-draw pass arrives.
        if (!resumed) {
            resumed = true
            continuation.resume(bitmap)
        }
        return true
    }
}
