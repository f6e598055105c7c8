/*
 * Puts an element 4dp below the surname reference and 8dp past the logo's end, aligned with the
 * texts above; with no end link it keeps its content width.
 */
package rugby.playerdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PositionLayoutConstraints(
    private val surname: ConstrainedLayoutReference,
    private val logo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(surname.bottom, margin = 4.dp)
            start.linkTo(logo.end, margin = 8.dp)
        }
    }
}
