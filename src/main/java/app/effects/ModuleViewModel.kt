package app.effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.carousel.state.Grid
import app.logging.AppLogger
import ui.state.ScreenState

abstract class ModuleViewModel : ViewModel() {

    val modules: SnapshotStateMap<String, ScreenState?> = mutableStateMapOf()
    val errorVisible: MutableState<Boolean> = mutableStateOf(false)
    val allEmpty: MutableState<Boolean> = mutableStateOf(false)

    fun checkModules(grids: List<Grid>) {
        val scrollableModulesUUIDs: MutableList<String> = mutableListOf()
        grids.forEach { grid ->
            val tmpTabs: MutableList<String> = mutableListOf()
            for (tab in grid.gridTabsAreas) {
                val tabModules = tab.gridArea?.modules ?: emptyList()
                tmpTabs.addAll(tabModules.map { it.id })
            }
            scrollableModulesUUIDs.addAll(tmpTabs)
        }

        val fixedModulesUUIDs: MutableList<String> = mutableListOf()
        grids.forEach { grid ->
            fixedModulesUUIDs.addAll(grid.modules.map { it.id })
        }

        // Every module of the page counts once, fixed or in a tab: fixed [a, b, b] and scrollable
        // [b, c] give {a, b, c}, size 3.
        val modulesWithLoadableInvolvedCount = fixedModulesUUIDs.union(
            scrollableModulesUUIDs
        ).size

        // The flags are set once every module of the page has reported an error or empty state.
        if (modulesWithLoadableInvolvedCount == modules.size) {
            modules.forEach {
                AppLogger.ReporterInstance.log("ERROR OR EMPTY MODULE -- Module ID: ${it.key} -- Module Value: ${it.value}")
            }
            // Null values match neither branch. The error check runs first, so one Ready value
            // stops allEmpty being set.
            if (modules.values.any { it == ScreenState.Ready }) {
                AppLogger.ReporterInstance.log("ERROR OR EMPTY MODULE -- SOME MODULE HAS ERROR")
                setErrorVisible(true)
            } else if (modules.values.all { it == ScreenState.Idle }) {
                AppLogger.ReporterInstance.log("ERROR OR EMPTY MODULE -- ALL MODULES ARE EMPTY")
                allEmpty.value = true
            }
        }
    }

    // The name the module renderers' state setters write the map under.
    val moduleStates: SnapshotStateMap<String, ScreenState?> get() = modules

    fun isErrorVisible() = errorVisible.value

    fun hasError() = isErrorVisible()

    fun isAllEmpty() = allEmpty.value

    fun setErrorVisible(visible: Boolean) {
        errorVisible.value = visible
    }

    /**
     * Flags set by checkModules stay set until this runs.
     */
    fun reset() {
        modules.clear()
        setErrorVisible(false)
        allEmpty.value = false
    }

}
