/*
 * Animator listener that calls hide on its container once an animation ends, including after a
 * cancel.
 */
package app.blaze.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

internal class HideOnAnimationEndListener(private val container: ViewGroup) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            hide(container)
        }
    }
