/*
 * Animator listener that calls show on the container when the animation starts, not when it ends.
 */
package app.blaze.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

class ViewGroupAnimationListener(private val container: ViewGroup) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        container.show()
    }
}
