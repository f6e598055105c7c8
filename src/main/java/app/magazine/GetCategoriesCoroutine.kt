/*
 * Loads magazine categories, putting a loading entry under the preset's combined key before the
 * suspend call and the finished result after it.
 */
package app.magazine

import android.content.Context
import app.carousel.cache.combine
import app.carousel.state.Preset

class GetCategoriesCoroutine(
    private val viewModel: RalneVexViewModel,
    private val category: Preset,
    private val context: Context
) {

    suspend operator fun invoke() {
        viewModel.categoryStates[category.combine()] =
            RalneVexViewModel.UiStateCategories(loading = true)

        val id = category.combine()
        // Only the context reaches the fetch; the preset only chooses which map key is written.
        val data = viewModel.getMagazineCategories(context)

        viewModel.categoryStates[id] =
            RalneVexViewModel.UiStateCategories(loading = false, categories = data)
    }
}
