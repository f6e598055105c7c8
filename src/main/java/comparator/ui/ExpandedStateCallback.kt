package comparator.ui

import androidx.compose.runtime.MutableState

/** The top bar's open/closed flag as the selector action's callback. */
internal class ExpandedStateCallback(private val expandedState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        expandedState.value = expanded
    }
}
