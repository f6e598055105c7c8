package app.onboarding.favteam

import androidx.compose.runtime.MutableState

// Selects the given team, or clears the selection when it is already selected, then notifies the caller
class TeamSelectionToggle(
    val onSelect: (String) -> Unit,
    val selectedId: MutableState<String>?,
    val isSelected : MutableState<Boolean>?
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        if (selectedId?.value == itemId) {
            isSelected?.value = false
            // A smart cast applies here: the equality check can only pass when selectedId is not
            // null.
            selectedId.value = ""
        } else {
            isSelected?.value = true
            selectedId?.value = itemId
        }
        // Fires on both select and deselect, so callers must read the state to tell which
        // happened.
        onSelect(itemId)
    }
}
