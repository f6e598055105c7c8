/*
 * Fetches one competition week's games through the view model's use case and stores them under the
 * preset key with `loading=false`. This replaces any earlier entry; it never writes a loading
 * placeholder itself.
 */
package app.calendar.carousel

import app.carousel.cache.combine
import app.carousel.state.Preset

class GetCompetitionMatchesByCurrentWeekCoroutine(
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val preset: Preset,
    private val competitionId: String,
    private val weekId: String
){

    suspend fun invoke(){
        val gamesByCurrentWeek = viewModel.getGamesCarouselByEditionUseCase.invoke(preset, competitionId, weekId)
        viewModel.competitionMatchesByCurrentWeek[preset.combine()] =
            CalendarCompetitionMatchesCarouselViewModel.UiStateGamesByCurrentWeek(false, gamesByCurrentWeek)

    }

}
