/*
 * Puts an element's top on the guideline and stretches it from 8dp past the logo's end to the
 * parent end.
 */
package rugby.playerdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class NameLayoutConstraints(
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val logo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topGuideline)
            start.linkTo(logo.end, margin = 8.dp)
            end.linkTo(parent.end)
            // Width becomes the gap between the links: a logo ending at 84dp makes the element
            // start at 92dp.
            width = Dimension.fillToConstraints
        }
    }
}
