/*
 * Stateless object that pins an element to the parent's bottom and centers it horizontally; the
 * top stays unlinked, so content sets height.
 */
package rugby.playerdetail.ui

import androidx.constraintlayout.compose.ConstrainScope

object FullScreenConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
