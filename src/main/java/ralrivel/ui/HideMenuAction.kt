/*
 * Returns a callback that closes a dropdown by setting its expanded state to false.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

internal fun HideMenuAction(expandedState: MutableState<Boolean>): () -> Unit = {
    expandedState.value = false
}
