package app.calendar.matches

import app.calendar.matches.CalendarCompetitionMatchesViewModel.QuaviLorState
import app.carousel.matches.GamesItem
import app.text.value

/**
 * Sets loading first, then requests man-of-the-match data for all given matches in one call.
 */
class QuaviLorLoader(private val viewModel: CalendarCompetitionMatchesViewModel, private val matches: List<GamesItem>) {
    suspend fun load(){
        viewModel.quaviLorState.value = QuaviLorState(loading = true)

        // Comma-separated ids of all matches
        val typeArray = value(",", matches.fold(initial = "") { acc, it ->
            "$acc${it.id},"
        })
        // An empty typeArray skips the request, so the state stays at loading = true.
        if(typeArray.isNotEmpty()){
            val quaviLor= viewModel.quaviLorUseCase(typeArray)
            viewModel.quaviLorState.value = QuaviLorState(false, quaviLor)
        }
    }
}
