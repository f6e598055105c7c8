package app.peltarel.classification

import app.either.Either
import app.carousel.matches.Gameweek
import app.carousel.params.CompetitionSkeleton
import app.carousel.params.RoundGameweeks

class EditionSkeletonLoader(
    private val viewModel: ClassificationViewModel,
    private val editionId: String
) {

    /**
     * Only a Right result updates standings and filters; any other result just clears
     * scorersMutable.
     */
    suspend operator fun invoke() {
        viewModel.scorersMutable.value = true

        when (val state = viewModel.editionSkeletonUseCase.invoke(editionId)) {
            is Either.Right -> editionSkeletonLoaded(skeleton = state.value)
            else -> viewModel.scorersMutable.value = false
        }
    }

    /**
     * Standings are published as null unless the skeleton has exactly one round with an empty
     * group list.
     */
    private fun editionSkeletonLoaded(skeleton: CompetitionSkeleton) {
        viewModel.scorersMutable.value = false
        viewModel.openDrawers()

        val rounds = skeleton.rounds

        // Standings are only built for a single round that has an empty (non-null) group list
        val standings = if (
            rounds.isNullOrEmpty().not() &&
            rounds?.size == 1 &&
            rounds[0].groups?.isEmpty() == true
        ) {
            getStandings(skeleton, rounds)
        } else {
            null
        }

        viewModel.standingsMutable.value = standings?.asReversed()
        viewModel.filtersMutable.value = skeleton
    }

    /**
     * Picks the gameweeks shown in standings from the first round, based on the current gameweek.
     */
    private fun getStandings(
        skeleton: CompetitionSkeleton,
        rounds: List<RoundGameweeks>
    ): List<Gameweek>? {

        val currentGameweek = skeleton.currentGameweek
        val response =
            if (currentGameweek != null &&
                currentGameweek.id.isNotEmpty()
            ) {
                val gameweeks = rounds[0].gameWeeks
                val gameWeek = currentGameweek.week

                // With 38 gameweeks: week 38 keeps all 38, week 1 keeps week 1, and week 10 keeps
                // weeks 1 to 9.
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
                // Without a current gameweek that has a non-empty id, every gameweek of the round
                // is used.
                rounds[0].gameWeeks
            }

        return response
    }
}
