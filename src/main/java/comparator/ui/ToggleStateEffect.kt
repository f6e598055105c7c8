/*
 * Applies the same toggle rule directly in the caller's coroutine: an equal value empties the
 * state and any other value replaces it.
 */
package comparator.ui

import androidx.compose.runtime.MutableState

internal suspend fun ToggleStateEffect(state: MutableState<String>, value: String) {
    if (state.value == value) {
        state.value = ""
    } else {
        state.value = value
    }
}
