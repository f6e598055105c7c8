/*
 * Pins a composable's top and start edges to the parent, leaving its bottom and end unconstrained.
 */
package app.calendaritem

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentTopStart :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
