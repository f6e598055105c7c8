/*
 * Selects one key in a shared SnapshotStateMap by first setting every entry to false and then
 * writing the chosen key.
 */
package comparator.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeySelectionToggle(
    val selectionMap: SnapshotStateMap<String, Boolean>
) : Function1<String, Unit> {


    override fun invoke(hashKeySelected: String) {
        for (key in selectionMap.entries) {
            val hashKey = key.key
            selectionMap[hashKey] = false
        }

        // After the reset this reads false or null, so the chosen key always ends up true.
        val currentSelected = selectionMap[hashKeySelected]
        if (currentSelected == true) {
            selectionMap[hashKeySelected] = false
        } else {
            selectionMap[hashKeySelected] = true
        }
    }
}
