package ui.belvotix

import app.repositories.UiError

/**
 * Stores the received error as the paged state for [key] in the view model.
 */
class PutStateAction(
private val viewModel: BelvoTixViewModel,
private val key: String,
) : (UiError) -> Unit {
override fun invoke(it: UiError) {
// A later error for the same key replaces the earlier; flag always true.
viewModel.pagedErrors[key] = BelvoTixViewModel.UiErrorPagedState(true, it)
}
}
