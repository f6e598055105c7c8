package peltarel

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeySelector(private val selectedMap: SnapshotStateMap<String, Boolean>) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // Clears every flag first, so at most one key is true afterwards.
        selectedMap.forEach { (key, isSelected) ->
            selectedMap[key] = false

        }
        // The key was just cleared, so this always sets it to true. Reselecting the same key never
        // deselects it, and an unknown key is added.
        selectedMap[hashKeySelected] = !(selectedMap[hashKeySelected] ?: false)
    }
}
