/*
 * Adapts a two-argument load callback into a one-argument one by appending this module's id to
 * each reported screen state.
 */
package comparator.ui

import app.carousel.state.Module
import ui.state.ScreenState

internal class ModuleStateCallback(
    private val module: Module,
    private val onLoaded: (ScreenState, String) -> Unit,
) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        onLoaded(moduleState, module.id)
    }
}
