/*
 * Loads an edition skeleton through the view model, publishes it, then picks the round and
 * gameweek to show before loading the edition's games or setting the empty state. The loader keeps
 * no state of its own: it reads and writes the view model's fields in a fixed order.
 */
package app.calendar.matches

import app.calendar.matches.CalendarCompetitionMatchesViewModel.UiEmptyState
import app.calendar.matches.CalendarCompetitionMatchesViewModel.UiStateCompetitionOrEditionSkeleton
import app.carousel.matches.Gameweek
import app.either.Either
import app.navigation.args.compareNullable

class EditionSkeletonLoader(private val viewModel: CalendarCompetitionMatchesViewModel) {
    suspend fun load() {
        // A null editionId is passed to the use case as an empty string.
        val editionSkeleton = viewModel.editionSkeletonUseCase(viewModel.editionId.value ?: "")
        // The result is published before branching, so a Left result still reaches the UI state
        // and its branch below needs no more work.
        viewModel.setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(false,editionSkeleton))

        when(editionSkeleton){
            is Either.Right -> {
                val editionSkeletonDomain = editionSkeleton.value
                val rounds = editionSkeletonDomain.rounds

                // Only the first round is checked for gameweeks, so a later round with none does
                // not set the empty state here.
                if(rounds.isEmpty() || rounds.first().gameweeks.isEmpty()){
                    viewModel.emptyState.value = UiEmptyState(true)
                } else {

                    // The stored round id is kept only if this edition contains it
                    val selectedRound = viewModel.roundId.value
                        .takeIf { !it.isNullOrEmpty() }
                        ?.let { id -> rounds.firstOrNull { it.id == id } }
                        ?: run {
                            viewModel.roundId.value = null
                            null
                        }

                    // A negative index means no gameweek is chosen yet. At 0 or above, the current
                    // selection is kept and games load directly.
                    if (viewModel.selectedGameweekIndex.intValue < 0) {
                        if (selectedRound != null) {
                            viewModel.gameweeks.value =
                                selectedRound.gameweeks.sortedWith(
                                    MatchOrderComparator()
                                )

                            val currentGameweek = selectedRound.currentGameweek
                            // A blank current gameweek id or name falls back, field by field, to
                            // the first entry of gameweekList().
                            viewModel.selectedGameweekId.value = currentGameweek.id.takeIf { it.isNotEmpty() } ?: viewModel.gameweekList().first().id
                            viewModel.selectedGameweekName.value = currentGameweek.name.takeIf { it.isNotEmpty() } ?: viewModel.gameweekList().first().name
                        } else {
                            applyCompetitionSkeleton(viewModel, editionSkeletonDomain)
                        }
                        // Runs on both branches, after the gameweek list and selection are
                        // written.
                        updateSelectedGameweekIndex(viewModel)
                    }

                    // An index of -1 here sets the empty state instead of loading games.
                    if(viewModel.selectedGameweekIndex.intValue != -1){
                        viewModel.loadGamesByEdition()
                    } else {
                        viewModel.emptyState.value = UiEmptyState(true)
                    }
                }
            }
            is Either.Left -> {  }
        }
    }

    /**
     * Orders a round's gameweeks by week using compareNullable.
     */
    class MatchOrderComparator : Comparator<Gameweek> {
        override fun compare(item1: Gameweek, item2: Gameweek): Int {
            return item1.week compareNullable item2.week
        }
    }
}
