/*
 * A shared ScreenState callback that ignores each value it receives.
 */
package app.navigation2

import ui.state.ScreenState

internal object NoOpItemConsumer : Function1<ScreenState, Unit> {
    override fun invoke(it: ScreenState) { }
}
