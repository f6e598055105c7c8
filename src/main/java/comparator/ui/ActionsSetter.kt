/*
 * Callback that writes each received action list into the owner view model's uiEvent, replacing
 * the list held before.
 */
package comparator.ui

import app.ui.action.ActionContent

class ActionsSetter(
    private val owner: ComparatorPageViewModel,
) : (List<ActionContent>) -> Unit {
    override fun invoke(actions: List<ActionContent>) {
        this.owner.uiEvent.value = actions
    }
}
