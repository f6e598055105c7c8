/*
 * Each list of actions it receives becomes the view model's uiEvent value.
 */
package comparator.ui

class ActionsListHandler(
    private val viewModel: ComparatorScreenState
) : Function1<List<*>, Unit>
{
    override fun invoke(actions: List<*>) {
        viewModel.uiEvent.value = actions
    }
}
