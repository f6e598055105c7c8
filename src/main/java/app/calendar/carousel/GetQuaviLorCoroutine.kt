/*
 * Builds one comma-separated id string from the given matches, requests `QuaviLor` data for all of
 * them in a single use-case call, and stores the result under the preset key.
 */
package app.calendar.carousel

import app.carousel.cache.combine
import app.carousel.matches.GamesItem
import app.carousel.state.Preset

class GetQuaviLorCoroutine(
    private val matches: List<GamesItem>, private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val preset: Preset
) {

    suspend fun invoke() {
        // Comma-separated ids of all matches
        var ids = ""
        matches.forEach { match ->
            ids += "${match.id},"
        }
        // For match ids 7 and 9 the loop builds "7,9,", which becomes "7,9".
        ids = ids.removeSuffix(",")
        // With no matches the use case is not called and the map is left as it was, so any earlier
        // entry for this preset remains.
        if(ids.length > 0){
            val ans = viewModel.getQuaviLorUseCase(ids)
            viewModel.quaviLor[preset.combine()] = CalendarCompetitionMatchesCarouselViewModel.MoMState(false, ans)
        }


    }

}
