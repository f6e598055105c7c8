/*
 * Stretches an element across the parent's full width and vertically from the parent top down to
 * the top of the given header reference.
 */
package rugby.playerdetail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BackgroundImageConstraints(
    private val header: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Fill the space above the header
            top.linkTo(parent.top)
            bottom.linkTo(header.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Height follows the two vertical links, not the content.
            height = Dimension.fillToConstraints
        }
    }
}
