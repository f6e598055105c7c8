/*
 * A placement block wrapped in a class that places the given placeable at offset (0, 0) in its
 * scope.
 */
package widgets

import androidx.compose.ui.layout.Placeable

class PlaceableLayout(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
