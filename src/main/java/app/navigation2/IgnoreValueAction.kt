/*
 * Behaves like IgnoreItemAction: a singleton ScreenState callback that ignores every value.
 */
package app.navigation2

import ui.state.ScreenState

object IgnoreValueAction : (ScreenState) -> Unit {
    override fun invoke(value: ScreenState) {
        // ignore
    }
}
