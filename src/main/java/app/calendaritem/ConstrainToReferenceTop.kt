/*
 * Aligns a composable's top with the given reference and spans it between that reference's start
 * and end, so it overlaps the reference instead of stacking below it.
 */
package app.calendaritem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReferenceTop(private val referenceRow: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(referenceRow.top)
            start.linkTo(referenceRow.start)
            end.linkTo(referenceRow.end)
        }
    }
}
