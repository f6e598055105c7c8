/*
 * Updates a shared snapshot selection map so that, after each call, the given key is true and
 * every other key is false.
 */
package comparator.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SelectionToggleLambda(
    private val selection: SnapshotStateMap<String, Boolean>
) : Function1<String, Unit> {

    override fun invoke(key: String) {
        // Clear every selection before flipping the chosen key
        for ((k, _) in selection.asSequence().toList()) {
            selection[k] = false
        }
        val current = selection[key] == true
        selection[key] = !current
    }
}
