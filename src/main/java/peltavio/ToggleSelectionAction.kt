package peltavio

import androidx.compose.runtime.snapshots.SnapshotStateMap

class ToggleSelectionAction(
    private val selections: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    /**
     * Every entry is cleared first, so the toggle reads false. The chosen key always ends as the
     * only true entry and is added if absent.
     */
    override fun invoke(hashKeySelected: String) {
        for (entry in selections.entries) {
            selections[entry.key] = false
        }
        selections[hashKeySelected] = !(selections[hashKeySelected] ?: false)
    }
}
