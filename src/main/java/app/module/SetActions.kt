package app.module

class SetActions(private val viewModel: GenericScreenViewModel) : (List<Any?>) -> Unit{
    override fun invoke(actions: List<Any?>) {
        // Replaces the whole section list with the given actions rather than appending.
        viewModel.sections.value = actions
    }
}
