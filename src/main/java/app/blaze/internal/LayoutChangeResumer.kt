/*
 * Resumes a suspended coroutine on the next layout change of the view this is attached to.
 */
package app.blaze.internal

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LayoutChangeResumer(
    val continuation: Continuation<Unit>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing first keeps later layouts from resuming again, which a continuation does not
        // allow.
        view.removeOnLayoutChangeListener(this)
        continuation.resume(Unit)
    }
}
