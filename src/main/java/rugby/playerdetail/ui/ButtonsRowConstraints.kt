/*
 * Centers an element horizontally in the parent and puts its bottom edge 34dp above the bottom of
 * the header reference; with no top link, its content sets its height.
 */
package rugby.playerdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ButtonsRowConstraints(
    private val header: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(header.bottom, margin = 34.dp)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
