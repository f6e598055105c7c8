/*
 * Places an element directly under the name reference, starting 8dp past the logo's end.
 */
package rugby.playerdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SurnameLayoutConstraints(
    private val name: ConstrainedLayoutReference,
    private val logo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(name.bottom)
            start.linkTo(logo.end, margin = 8.dp)
            // The 8dp end margin makes it 8dp narrower than the name, whose end links to the
            // parent end with no margin.
            end.linkTo(parent.end, margin = 8.dp)
            width = Dimension.fillToConstraints
        }
    }
}
