/*
 * One-shot layout listener that repositions the moment's CTA and nearby views after layout, based
 * on where the CTA ended up relative to the player container.
 */
package app.blaze.internal

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

/** Repositions the moment's CTA once the layout has been measured. */
internal class MomentsLayoutChangeListener2(
    private val layout: MomentItemBinding,
    private val offset: Int,
    private val margin: Int,
    private val controller: MomentsViewHolder,
    @JvmField
    private val style: BlazeMomentsPlayerStyle,
    private val compact: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself first so the repositioning runs only on the first layout
        // change and cannot loop through the relayout that applyTo causes.
        v.removeOnLayoutChangeListener(this)

        // Cloning the root layout starts from its current constraints, so only the connections
        // changed below differ when the set is applied.
        val set = ConstraintSet().apply { clone(layout.rootLayout) }

        // If the CTA's top is above the player's bottom plus offset, for example a top of 1020
        // with a bottom of 1000 and an offset of 40, the controller repositions the CTA; otherwise
        // the other views are pinned to the player.
        if (layout.momentsCtaButton.top < layout.playerContainer.bottom + offset) {
            controller.constrainCtaPosition(set, style, compact)
        } else {
            // The icons container and the body text shading are anchored margin pixels above the
            // player's bottom, and the CTA is aligned horizontally to the player's end.
            set.connect(layout.momentsIconsContainer.id, ConstraintSet.BOTTOM, layout.playerContainer.id, ConstraintSet.BOTTOM, margin)
            set.connect(layout.momentsBodyTextViewShadingContainer.id, ConstraintSet.BOTTOM, layout.playerContainer.id, ConstraintSet.BOTTOM, margin)
            controller.constrainCtaHorizontal(
                set,
                style,
                layout.playerContainer.id,
                ConstraintSet.END,
            )
        }

        // Visibility is set on the same set in both branches, before the single applyTo commits
        // every change at once.
        controller.setCtaVisibility(set, compact)
        set.applyTo(layout.rootLayout)
    }
}
