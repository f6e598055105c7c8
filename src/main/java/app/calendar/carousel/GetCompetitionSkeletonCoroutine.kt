/*
 * Loads the competition skeleton for a preset. It stores the result with `loading=false` under
 * `preset.combine()`, overwriting the `loading=true` placeholder the screen sets before launching
 * it.
 */
package app.calendar.carousel

import app.calendar.carousel.CalendarCompetitionMatchesCarouselViewModel.UiStateCompetitionSkeleton
import app.carousel.cache.combine
import app.carousel.state.Preset

class GetCompetitionSkeletonCoroutine(
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val preset: Preset
){

    suspend fun invoke(){
        val competitionInfo = viewModel.getCompetitionSkeletonCarouselUseCase.invoke(preset)
        viewModel.competitionSkeletons[preset.combine()] = UiStateCompetitionSkeleton(false, competitionInfo)
    }

}
