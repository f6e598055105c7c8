/*
 * A function object that sets the wrapped boolean state to false each time it is called.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

internal class DismissStateAction(private val itemViewModel: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        itemViewModel.value = false
    }
}
