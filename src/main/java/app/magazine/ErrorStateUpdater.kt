/*
 * Writes an error state for one preset into the view model's magazine-state map, replacing any
 * earlier entry under that preset's combined key.
 */
package app.magazine

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.repositories.UiError

class ErrorStateUpdater(
    private val viewModel: RalneVexViewModel,
    private val category: Preset
) : (UiError) -> Unit {

    override fun invoke(error: UiError) {
        viewModel.magazineStates[category.combine()] =
            RalneVexViewModel.UiState(error = true, errorType = error)
    }
}
