/*
 * Builds the category list for the team detail screen and publishes it through the view model's
 * categories state, marking loading first and then supplying the list as Either.Right. Overview,
 * team and staff, and stats are always present; media is added only in one combination of
 * settings.
 */
package app.teamdetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.Category
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

class GetCategoriesAction(
    private val viewModel: TeamDetailSingleViewModel,
    private val context: Context,
    private val enabledState: MutableState<Boolean>,
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        val mediaAccess = viewModel.session.config.activeWSC
        // The flag is read before launching, so the coroutine uses its value at call time, not a
        // later change.
        val dataEnabled = enabledState.value

        viewModel.viewModelScope.launch {
            viewModel.categoriesState.value =
                TeamDetailSingleViewModel.UiCategoriesState(loading = true)

            val cats: MutableList<Category> = mutableListOf(
                Category("0", context.resources.getString(R.string.overview), "overview"),
                Category(
                    "1",
                    context.resources.getString(R.string.team_and_staff),
                    "team_and_staff",
                ),
                Category("2", context.resources.getString(R.string.stats), "stats"),
            )

            // Media needs activeWSC on and the flag off: true and false gives four entries with
            // ids 0 to 3; any other pair gives three.
            if (mediaAccess && !dataEnabled)
                cats.add(Category("3", context.resources.getString(R.string.media), "media"))

            viewModel.categoriesState.value =
                TeamDetailSingleViewModel.UiCategoriesState(loading = false, categories = Either.Right(cats))

        }
    }
}
