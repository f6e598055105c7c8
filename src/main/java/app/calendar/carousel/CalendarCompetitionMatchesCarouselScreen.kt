/*
 * Draws one competition-matches carousel and starts loading its competition skeleton when it first
 * enters composition. The carousel variant comes from the module's distribution id. The skeleton
 * state is read from the view model's snapshot map under the key `module.preset.combine()`. When
 * `GetCompetitionSkeletonCoroutine` writes its result under that same key, this composable
 * recomposes and passes the new state to `drawCarousel`.
 */
package app.calendar.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.carousel.CalendarCompetitionMatchesCarouselViewModel.UiStateCompetitionSkeleton
import app.carousel.cache.combine
import app.carousel.matches.GamesItem
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.module.ModuleType
import kotlinx.coroutines.launch
import ui.state.ScreenState

@Composable
fun CalendarCompetitionMatchesCarouselScreen(
    enabled: Boolean,
    module: Module,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: CalendarCompetitionMatchesCarouselViewModel = hiltViewModel(),
    onMatchClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
) {

    // `remember` has no keys, so the variant is fixed at first composition; a later `module` with
    // a different distribution does not change it.
    val moduleType = remember{
        // If no `ModuleType` id equals the distribution, the variant falls back to `MODULE_A`.
        val theme = ModuleType.values().firstOrNull {
            it.id == module.moduleConfig.distribution
        } ?: ModuleType.MODULE_A

        mutableStateOf(theme)
    }

    // With `Unit` as its key, this effect runs only on entering composition. The loading
    // placeholder is stored before the fetch starts, so the carousel shows loading until the
    // coroutine overwrites it.
    LaunchedEffect(Unit) {
        viewModel.competitionSkeletons[module.preset.combine()] =
            UiStateCompetitionSkeleton(true)
        // The fetch runs in `viewModelScope`, not the effect's scope, so it is not cancelled when
        // this composable leaves composition.
        viewModel.viewModelScope.launch {
            GetCompetitionSkeletonCoroutine(viewModel, module.preset).invoke()
        }
    }

    // On the first composition the effect has not run yet, so this lookup can be null; `let`
    // passes that null on unchanged.
    viewModel.competitionSkeletons[module.preset.combine()].let { competitionSkeleton ->
        drawCarousel(
            module = module,
            gridConfig = gridConfig,
            viewModel = viewModel,
            calendarVariant = moduleType.value,
            competitionSkeletonState = competitionSkeleton,
            moduleHeaderModel = module.moduleHeaderModel,
            isErrorOrEmptyModule = isErrorOrEmptyModule,
            onMatchClick = onMatchClick,
            onHeaderActionClick = onHeaderActionClick
        )
    }

}
