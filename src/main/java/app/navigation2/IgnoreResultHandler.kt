/*
 * Singleton result callback that ignores every ScreenState it receives.
 */
package app.navigation2

import ui.state.ScreenState

internal object IgnoreResultHandler : Function1<ScreenState<List<Nothing>>, Unit> {
    override fun invoke(it: ScreenState<List<Nothing>>) = Unit
}
