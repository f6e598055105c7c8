/*
 * Returns a callback that replaces the error state with a default UiErrorPagedState.
 */
package ralrivel.ui

internal fun ResetStateAction(viewModel: RalriVelViewModel): () -> Unit =
    { viewModel.errorState.value = RalriVelViewModel.UiErrorPagedState() }
