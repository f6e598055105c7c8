/*
 * Fetches one magazine row for a preset, storing a loading entry under its combined key first and
 * replacing it with the returned Either once the call completes.
 */
package app.magazine

import app.carousel.cache.combine
import app.carousel.state.Preset

class GetRowMagazinesCoroutine(
    private val viewModel: RalneVexViewModel,
    private val category: Preset
) {
    suspend operator fun invoke() {
        viewModel.rowStates[category.combine()] =
            RalneVexViewModel.UiRowState(loading = true)

        val id = category.combine()
        val data = viewModel.getRowMagazinesUseCase(category)

        viewModel.rowStates[id] =
            RalneVexViewModel.UiRowState(loading = false, data = data)
    }

}
