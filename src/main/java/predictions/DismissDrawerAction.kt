package predictions

import androidx.compose.runtime.MutableState

/**
 * Callback that dismisses the drawer.
 *
 * @param isVisible State indicating whether the drawer is visible (true) or hidden (false).
 */
class DismissDrawerAction(private val isVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only ever hides the drawer; calling it again while hidden changes nothing.
        isVisible.value = false
    }
}
