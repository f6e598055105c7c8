/*
 * Wraps a mutable string state as a function that replaces its value.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

class StatusSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(newStatus: String) {
        state.value = newStatus
    }
}
