/*
 * Runs once after the view's next layout pass. It copies the root layout's constraints into a
 * ConstraintSet, lets the helper reposition the CTA and set its visibility on that copy, then
 * applies the result back.
 */
package app.blaze.internal

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

class MomentsLayoutChangeListener(
    private val binding: MomentItemBinding,
    private val helper: MomentsViewHolder,
    private val playerStyle: BlazeMomentsPlayerStyle,
    private val animate: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener unregisters itself first, so each registration acts only once.
        view.removeOnLayoutChangeListener(this)

        val constraintSet = ConstraintSet()
        // Both helper calls below edit this copy, and nothing changes on screen until applyTo.
        constraintSet.clone(binding.rootLayout)

        MomentsViewHolder.constrainCtaPosition(
            helper,
            constraintSet,
            playerStyle,
            animate,
        )

        helper.setCtaVisibility(
            constraintSet,
            animate,
        )

        constraintSet.applyTo(binding.rootLayout)
    }
}
