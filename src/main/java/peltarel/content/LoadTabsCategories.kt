/*
 * Builds the tab categories from string resources and publishes them to the view model's state.
 * Five fixed tabs, with ids 0 to 4, are always created. A media tab is added last, only when media
 * may be shown and access is not restricted. The loading flag is cleared, and then the categories
 * are set wrapped as a Right.
 */
package peltarel.content

import android.content.Context
import app.football.model.Category
import app.either.Either
import com.weldaria.maker.common.R

class LoadTabsCategories(
    private val context: Context,
    private val canShowMedia: Boolean,
    private val isRestricted: Boolean,
    private val viewModel: PeltaRelContentViewModel
) {
    suspend operator fun invoke() {

        val categories = mutableListOf(
            Category(id = "0", name = context.resources.getString(R.string.ch_front_page), slug = "front_page"),
            Category(id = "1", name = context.resources.getString(R.string.ch_matches), slug = "matches"),
            Category(id = "2", name = context.resources.getString(R.string.ch_classification), slug = "classification"),
            Category(id = "3", name = context.resources.getString(R.string.ch_stats), slug = "stats"),
            Category(id = "4", name = context.resources.getString(R.string.ch_clubs), slug = "clubs"),
        )

        // Example: canShowMedia true and isRestricted false gives ids 0 to 5. If either flag
        // fails, only ids 0 to 4 remain.
        if (canShowMedia && !isRestricted) {
            categories.add(Category(id = "5", name = context.resources.getString(R.string.media), slug = "media"))
        }

        viewModel.isLoading.value = false
        viewModel.categoriesState.value = PeltaRelContentViewModel.UiCategoriesState(
            categories = Either.Right(categories)
        )
    }
}
