/*
 * Returns a text-change callback that writes each new value into the given state.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

internal fun TextValueUpdater(
    state: MutableState<String>
): (String) -> Unit = { newValue -> state.value = newValue }
