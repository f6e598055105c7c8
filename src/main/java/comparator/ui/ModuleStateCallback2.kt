/*
 * Adapts a two-argument state callback to one argument by binding this module's id as the second.
 */
package comparator.ui

import app.carousel.state.Module

class ModuleStateCallback2(
    private val module: Module,
    private val callback: (ui.state.ScreenState, String) -> Unit
) : (ui.state.ScreenState) -> Unit {

    override fun invoke(moduleState: ui.state.ScreenState) {
        callback(moduleState, module.id)
    }
}
