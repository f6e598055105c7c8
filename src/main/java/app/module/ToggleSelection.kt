package app.module

import androidx.compose.runtime.snapshots.SnapshotStateMap

class ToggleSelection(
    private val selections: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        val wasSelected = selections[hashKeySelected] == true
        selections.entries.forEach { entry ->
            selections[entry.key] = false
        }
        // Every entry is cleared first, so at most the chosen key ends up true.
        selections[hashKeySelected] = !wasSelected
    }
}
