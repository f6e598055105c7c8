package validation

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

/**
 * A form field kept in the SavedStateHandle under key (the screen writes each edit there): empty,
 * with initialErrorId (0, no resource, stands for -1: no error shown yet), until the first edit.
 */
fun observableOf(initialErrorId: Int?, handle: SavedStateHandle, key: String): StateFlow<InputFormWrapper> =
    handle.getStateFlow(key, InputFormWrapper("", if (initialErrorId == 0) -1 else initialErrorId))
