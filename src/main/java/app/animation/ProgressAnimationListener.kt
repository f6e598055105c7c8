/*
 * Forwards each animator frame to a view chosen by type: type 0 copies the animated Float into a
 * BlazeDefaultTimeBar and redraws it, and any other type hands the view and animator to
 * ProgressionMeterView.a.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import com.ixsafen.blazesdk.features.moments.players.ui.seekbar.BlazeDefaultTimeBar
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView

class ProgressAnimationListener(
    val view: View,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // Type 0 needs a Float animator and a BlazeDefaultTimeBar view, or these casts
                // throw ClassCastException.
                val animator = animation.animatedValue as Float
                val view = view as BlazeDefaultTimeBar
                view.T = animator
                view.invalidate()
            }

            else -> ProgressionMeterView.a(view as ProgressionMeterView, animation)
        }
    }
}
