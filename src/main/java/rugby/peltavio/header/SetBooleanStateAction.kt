package rugby.peltavio.header

import androidx.compose.runtime.MutableState

/**
 * Acción que establece un estado booleano a true.
 */
internal class SetBooleanStateAction(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * The argument is ignored, so even false sets the state to true.
     */
    override fun invoke(value: Boolean) {
        state.value = true
    }
}
