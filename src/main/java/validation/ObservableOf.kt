package validation

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

/**
 * A form field kept in the SavedStateHandle under key (the screen writes each edit there): empty,
 * with initialErrorId, until the first edit.
 */
fun observableOf(initialErrorId: Int?, handle: SavedStateHandle, key: String): StateFlow<InputFormWrapper> =
    handle.getStateFlow(key, InputFormWrapper("", initialErrorId))
