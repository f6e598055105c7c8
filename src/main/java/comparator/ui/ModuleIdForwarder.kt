/*
 * Adapts a two-argument state callback to one argument by always passing this module's id
 * alongside the state.
 */
package comparator.ui

import app.carousel.state.Module
import ui.state.ScreenState

internal class ModuleIdForwarder(
    private val module: Module,
    private val onWidgetUpdate:  Function2<ScreenState, String, Unit>,
) : Function1<ScreenState, Unit> {
    override fun invoke(
        moduleState: ScreenState
    ) {
        onWidgetUpdate.invoke(moduleState, module.id)
    }
}
