/*
 * Flips one key of a shared open-state map and closes every other key, leaving at most that key
 * true.
 */
package calrolio

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeyToggle(
    private val selectedKeys: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // A missing key counts as closed, so its first toggle opens it.
        val current = selectedKeys[hashKeySelected] ?: false
        // Collapse all currently-open states, then toggle the targeted key.
        selectedKeys.forEach { (key, _) ->
            selectedKeys[key] = false
        }
        selectedKeys[hashKeySelected] = !current
    }
}
