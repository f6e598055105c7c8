/*
 * A ScreenState handler that drops every state; IGNORE is a shared instance.
 */
package app.maker.ui

import ui.state.ScreenState

class NoOpResultHandler : (ScreenState) -> Unit {
    override fun invoke(state: ScreenState) = Unit

    companion object {
        val IGNORE = NoOpResultHandler()
    }
}
