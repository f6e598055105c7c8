package peltarel

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeySelector(private val selectedMap: SnapshotStateMap<String, Boolean>) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        val wasSelected = selectedMap[hashKeySelected] ?: false
        // Clears every flag first, so at most one key is true afterwards.
        selectedMap.forEach { (key, isSelected) ->
            selectedMap[key] = false

        }
        // Reselecting the same key deselects it, and an unknown key is added.
        selectedMap[hashKeySelected] = !wasSelected
    }
}
