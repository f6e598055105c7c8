package app.calendar.matches

import app.carousel.matches.GamesItem

class QuaviLorLoader(private val viewModel: CalendarCompetitionMatchesViewModel, private val matches: List<GamesItem>) {
    suspend fun load(){
        // Loading is set before the match ids are built, so the UI shows progress during the
        // request.
        viewModel.quaviLorState.value = CalendarCompetitionMatchesViewModel.MoMState(loading = true)

        // Comma-separated ids of all matches
        val typeArray = matches.fold(initial = "") { acc, it ->
            "$acc${it.id},"
        }.removeSuffix(",")
        // An empty typeArray skips the request and only clears loading.
        if(typeArray.isNotEmpty()){
            // For matches with ids 11 and 12, the use case receives "11,12". Its result is stored
            // together with loading = false.
            val quaviLor= viewModel.getQuaviLorUseCase(typeArray)
            viewModel.quaviLorState.value = CalendarCompetitionMatchesViewModel.MoMState(false, quaviLor)
        } else {
            viewModel.quaviLorState.value = CalendarCompetitionMatchesViewModel.MoMState(loading = false)
        }
    }
}
