/*
 * Acts as an (Int) -> Unit callback that stores each Int in a Dp state.
 */
package app.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DpStateSetter(private val state: MutableState<Dp>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value.toFloat().dp
    }
}
