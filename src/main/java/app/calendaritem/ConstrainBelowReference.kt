/*
 * Constraint block that stacks a composable directly beneath one reference while spanning it
 * horizontally between another reference's start and end edges.
 */
package app.calendaritem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowReference(
    private val anchorAbove: ConstrainedLayoutReference,
    private val referenceRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // Only the top edge follows anchorAbove; horizontal placement comes from referenceRow
            // alone.
            top.linkTo(anchorAbove.bottom)
            start.linkTo(anchor = referenceRow.start)
            end.linkTo(anchor = referenceRow.end)
        }
    }
}
