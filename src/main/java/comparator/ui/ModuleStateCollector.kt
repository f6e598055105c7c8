/*
 * Stores a module's screen state in loadingStates under its id; a repeated id replaces the earlier
 * state.
 */
package comparator.ui

import kotlin.jvm.internal.Lambda
import ui.state.ScreenState

class ModuleStateCollector(
    val snackbarData: ComparatorScreenState,
) : Lambda<Unit>(2), Function2<ScreenState, String, Unit> {
    override fun invoke(moduleState: ScreenState, moduleId: String) {
        this.snackbarData.loadingStates.put(moduleId, moduleState)
    }
}
