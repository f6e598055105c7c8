/*
 * Publishes a new action list by replacing the view model's sections value wholesale.
 */
package app.module

import app.ui.action.ActionContent

class SetActions(private val viewModel: GenericScreenViewModel) : (List<ActionContent>) -> Unit{
    override fun invoke(actions: List<ActionContent>) {
        viewModel.sections.value = actions
    }
}
