package rugby.peltavio.layout

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Lamda that toggles hash key selection state
 */
internal class HashKeyToggle(private val selectedKeys: SnapshotStateMap<String, Boolean>) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        val wasSelected = selectedKeys[hashKeySelected] == true
        // Every key is cleared first, so afterwards at most the chosen key is true.
        selectedKeys.forEach { selectedKeys[it.key] = false }
        selectedKeys[hashKeySelected] = !wasSelected
    }
}
