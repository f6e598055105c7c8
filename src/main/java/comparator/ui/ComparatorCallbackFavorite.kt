/*
 * Records a module's screen state in the view model's moduleStates map under its id, so a repeated
 * id overwrites the state stored earlier.
 */
package comparator.ui

import ui.state.ScreenState

class ComparatorCallbackFavorite(
    private val viewModel: ComparatorPageViewModel,
) : (ScreenState, String) -> Unit {
    override fun invoke(moduleState: ScreenState, moduleId: String) {
        this.viewModel.moduleStates[moduleId] = moduleState
    }
}
