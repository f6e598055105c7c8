/*
 * Marks the carousel entry for the module's preset as loading, then fetches that competition's
 * matches for the current gameweek in the background.
 */
package app.calendar.carousel

import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.params.CompetitionSkeleton
import app.carousel.state.Module
import kotlinx.coroutines.launch

class CarouselPresetLoadAction(
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val state: Module,
    private val params: CompetitionSkeleton
) {
    fun load() {
        val preset = this.state.preset
        val obj = this.params.edition.id
        val currentWeek = this.params.currentGameweek.id
        val combine = combine(preset)
        // The loading state is stored under the combined preset key before the launch, so it is in
        // place before any result arrives; an existing entry for that key is replaced.
        viewModel.competitionMatchesByCurrentWeek[combine] = CalendarCompetitionMatchesCarouselViewModel.UiStateGamesByCurrentWeek(loading = true)
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        this.viewModel.viewModelScope.launch { GetCompetitionMatchesByCurrentWeekCoroutine(this@CarouselPresetLoadAction.viewModel, preset, obj, currentWeek).invoke() }
    }
}
