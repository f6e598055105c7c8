package ui.belvotix

import androidx.compose.runtime.MutableState

/**
 * Restablece a false el estado indicado.
 */
suspend fun ResetFiltersEffect(filterState: MutableState<Boolean>) {
    // Writing false again when the state is already false changes nothing.
    filterState.value = false
}
