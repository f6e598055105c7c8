/*
 * Reusable constraint block that centres a composable both horizontally and vertically in its
 * ConstraintLayout parent, shared through one companion instance.
 */
package listviewitems

import androidx.constraintlayout.compose.ConstrainScope

class CenterInParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent)
        }
    }

    companion object {
        val centerInParent = CenterInParentConstraints()
    }
}
