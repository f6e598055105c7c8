// Outside the build (outside-build.txt): the ConstraintLayout bookkeeping that R8 merged into
// MatchHeaderLayout. helpersHashCode is internal to the library, whose own ConstraintLayout
// composable does this check around its content.
package app.match.header

import androidx.constraintlayout.compose.ConstraintLayoutScope

internal fun matchHeaderLayoutHelpers(cScope: ConstraintLayoutScope, finishHandler: () -> Unit, body: () -> Unit) {
    with(cScope) {
        // Read before reset() so the comparison below can tell whether recreating the guidelines
        // changed the helpers.
        val previousHelpersHashCode = helpersHashCode
        body()
        // Helpers changed during this pass: let the layout know so it can update
        if (cScope.helpersHashCode != previousHelpersHashCode) finishHandler()
    }
}
