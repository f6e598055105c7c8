/*
 * Stateless object pinning an element to the parent's top, 24dp in from the parent end.
 */
package rugby.playerdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 24.dp)
        }
    }
}
