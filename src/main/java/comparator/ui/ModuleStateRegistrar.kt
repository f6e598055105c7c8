/*
 * Records a module's screen state in the shared map keyed by module id; a repeated id replaces the
 * earlier state.
 */
package comparator.ui

import ui.state.ScreenState

internal class ModuleStateRegistrar(
    private val comparatorState: ComparatorScreenState,
) : Function2<ScreenState, String, Unit> {
    override fun invoke(
        moduleState: ScreenState,
        moduleId: String
    ) {
        comparatorState.moduleStates[moduleId] = moduleState
    }
}
