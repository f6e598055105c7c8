/*
 * Aligns an element's top to the given guideline and its start 24dp from the parent start; with no
 * end link it keeps its own width.
 */
package rugby.playerdetail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.compose.ui.unit.dp

class TopGuidelineConstraints(private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topGuideline)
            start.linkTo(parent.start, margin = 24.dp)
        }
    }
}
