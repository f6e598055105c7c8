/*
 * Confirms text input by passing the current textState value to onValueChange, then dismissing by
 * calling onDismiss(false).
 */
package comparator.ui

import androidx.compose.runtime.MutableState

class ConfirmInputAction(
    val onValueChange: (String) -> Unit,
    val textState: MutableState<String>,
    val onDismiss: (Boolean) -> Unit
) : Function0<Unit> {


    override fun invoke() {
        onValueChange(textState.value)
        onDismiss(false)
    }
}
