/*
 * Centers an element horizontally, and vertically in the gap between the bottom of the position
 * reference and the top of the header reference, keeping its own size.
 */
package rugby.playerdetail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StatsBoxConstraints(
    private val position: ConstrainedLayoutReference,
    private val header: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(position.bottom)
            bottom.linkTo(header.top)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
