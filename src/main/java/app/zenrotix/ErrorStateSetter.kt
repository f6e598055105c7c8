/*
 * Records a paged-load failure for one preset: invoking it with a UiError stores an error state in
 * the view model under preset.combine().
 */
package app.zenrotix

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.repositories.UiError

class ErrorStateSetter(
    private val viewModel: ZenroTixViewModel, private val preset: Preset
) : (UiError) -> Unit {
    override fun invoke(error: UiError) {
        viewModel.pagedErrorStates.set(
            preset.combine(),
            ZenroTixViewModel.UiErrorPagedState(error = true, errorType = error)
        )
    }
}
