/*
 * Fetches an edition's skeleton and turns it into view model state. On success the skeleton is
 * always published. The gameweek list is published only for a single round without groups and is
 * set to null otherwise. A failed fetch only clears the loading flag.
 */
package app.peltarel.classification

import app.either.Either
import app.carousel.matches.Gameweek
import app.carousel.params.CompetitionSkeleton
import app.carousel.params.Round

class EditionSkeletonLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val editionId: String
) {

    suspend operator fun invoke() {
        viewModel.loadingMutable.value = true

        when (val state = viewModel.editionSkeletonUseCase(editionId)) {
            is Either.Right -> editionSkeletonLoaded(skeleton = state.value)
            else -> viewModel.loadingMutable.value = false
        }
    }

    private fun editionSkeletonLoaded(skeleton: CompetitionSkeleton) {
        viewModel.loadingMutable.value = false
        viewModel.openDrawers()

        val rounds = skeleton.rounds

        // Standings are only built for a single round that has an empty (non-null) group list
        val standings = if (
            rounds.size == 1 &&
            rounds[0].groups.isEmpty()
        ) {
            getStandings(skeleton, rounds)
        } else {
            null
        }

        // The matchweeks go newest first; the skeleton drives the rounds and the competition check.
        viewModel.filtersMutable.value = standings?.asReversed()
        viewModel.skeletonMutable.value = skeleton
    }

    /**
     * Chooses which gameweeks of the first round to keep, based on the current gameweek. With ten
     * gameweeks and current week 4, only weeks below 4 remain; with week 10 all ten stay; with
     * week 1 the week-1 entry is kept rather than filtered out. An empty current gameweek id keeps
     * every gameweek.
     */
    private fun getStandings(
        skeleton: CompetitionSkeleton,
        rounds: List<Round>
    ): List<Gameweek>? {

        val currentGameweek = skeleton.currentGameweek
        val response =
            if (currentGameweek.id.isNotEmpty()) {
                val gameweeks = rounds[0].gameweeks
                val gameWeek = currentGameweek.week

                if (gameweeks.size == gameWeek) {
                    gameweeks
                } else if (gameWeek == 1) {
                    gameweeks.filter {
                        it.week <= gameWeek
                    }
                } else {
                    gameweeks.filter {
                        it.week < gameWeek
                    }
                }
            } else {
                rounds[0].gameweeks
            }

        return response
    }
}

/** Loads the skeleton of one edition into the classification tab. */
suspend fun loadEditionData(viewModel: PeltaRelTabClassificationViewModel, editionId: String) =
    EditionSkeletonLoader(viewModel, editionId)()
