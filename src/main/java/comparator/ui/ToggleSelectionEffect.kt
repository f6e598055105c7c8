package comparator.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Alterna la opción seleccionada: la deselecciona si ya lo estaba.
 */
class ToggleSelectionEffect(
    private val state: androidx.compose.runtime.MutableState<String>,
    private val option: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = state.value
        // Choosing the already-selected option again sets the state to an empty string.
        if (currentState == option) {
            state.value = ""
        } else {
            state.value = option
        }
    }
}
