/*
 * A function object that writes each string it receives into the wrapped state, replacing the
 * previous value.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

internal class StringStateSetter(private val itemViewModel: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        itemViewModel.value = newValue
    }
}
