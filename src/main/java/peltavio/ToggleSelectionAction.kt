package peltavio

import androidx.compose.runtime.snapshots.SnapshotStateMap

class ToggleSelectionAction(
    private val selections: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    /**
     * Every entry is cleared first, so at most the chosen key ends true: it is switched from what
     * it was, and added if absent.
     */
    override fun invoke(hashKeySelected: String) {
        val wasSelected = selections[hashKeySelected] ?: false
        for (entry in selections.entries) {
            selections[entry.key] = false
        }
        selections[hashKeySelected] = !wasSelected
    }
}
