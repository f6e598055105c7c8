/*
 * Loads the competition skeleton and uses it to fill the view model's classification state and
 * current-gameweek games state. A skeleton error is copied as a Left into both states. A skeleton
 * with no edition id, no rounds, or a first round without gameweeks sets both states to an empty
 * Right result with total 0. Otherwise the classification is fetched only when exactly one round
 * has type "table", and the games are then fetched for the skeleton's current gameweek. Each call
 * is awaited in turn, so the classification state is written before the games request starts.
 */
package competition.hub.frontpage

import app.either.Either
import app.carousel.matches.GamesDataInfo
import standing.ClassificationInfo
import timber.log.Timber

class ClassificationAndMatchesCoroutine(
    private val viewModel: PeltaRelTabFrontPageViewModel,
    private val competitionId: String,
) {
    suspend fun load() {
        val competitionSkeleton = viewModel.getCompetitionSkeletonUseCase.invoke(
            competitionId
        )
        // The Right branch is empty so it falls through. Because the Left branch returns,
        // competitionSkeleton is smart-cast to Right afterwards, which is what makes .value
        // readable below.
        when (competitionSkeleton) {
            is Either.Right -> { }
            is Either.Left -> {
                Timber.e(
                    "COMPETITION HUB - TAB LATEST - Get competition skeleton error"
                )
                viewModel.updateClassificationState(
                    classificationState = PeltaRelTabFrontPageViewModel.UiClassificationState(
                        classification = Either.Left(competitionSkeleton.leftValue)
                    )
                )
                viewModel.updateGamesByCurrentWeekState(
                    gamesByCurrentWeekState = PeltaRelTabFrontPageViewModel.UiGamesByCurrentWeekState(
                        gamesByCurrentWeek = Either.Left(competitionSkeleton.leftValue)
                    )
                )
                return
            }
        }
        // The order of the checks matters: rounds.isEmpty() is tested before rounds.first(), so
        // first() cannot throw on an empty list.
        if (competitionSkeleton.value.edition.id.isEmpty()
            || competitionSkeleton.value.rounds.isEmpty() ||
            competitionSkeleton.value.rounds.first().gameweeks.isEmpty()
        ) {
            Timber.e(
                "COMPETITION HUB - TAB LATEST - Get competition skeleton empty"
            )
            viewModel.updateClassificationState(
                classificationState = PeltaRelTabFrontPageViewModel.UiClassificationState(
                    classification = Either.Right(
                        ClassificationInfo(
                            total = 0,
                            data = emptyList()
                        )
                    )
                )
            )
            viewModel.updateGamesByCurrentWeekState(
                gamesByCurrentWeekState = PeltaRelTabFrontPageViewModel.UiGamesByCurrentWeekState(
                    gamesByCurrentWeek = Either.Right(
                        GamesDataInfo(
                            total = 0,
                            data = emptyList()
                        )
                    )
                )
            )
            return
        }
        // The classification is only loaded when the competition has exactly one table round
        if (competitionSkeleton.value.rounds.count { it.type == "table" } == 1) {
            // Exactly one round matched the count above, so firstOrNull always finds it here and
            // the "" fallback only satisfies the nullable type.
            val classificationRound: String = competitionSkeleton.value.rounds.firstOrNull {
                it.type == "table"
            }?.id ?: ""
            val classification = viewModel.getClassificationUseCase.getClassification(
                editionId = competitionSkeleton.value.edition.id,
                round = classificationRound
            )
            viewModel.updateClassificationState(
                classificationState = PeltaRelTabFrontPageViewModel.UiClassificationState(
                    classification = classification
                )
            )
        }
        else {
            // This covers zero or several table rounds, for example two. The default state holds
            // Right(null), unlike the empty ClassificationInfo written when the skeleton is empty.
            viewModel.updateClassificationState(
                classificationState = PeltaRelTabFrontPageViewModel.UiClassificationState()
            )
        }
        // Games are requested whatever the classification outcome was, even a Left.
        // currentGameweek.id is not checked for emptiness the way edition.id is.
        val gamesByCurrentWeek = viewModel.getCompetitionMatches.getPeltaRelMatches(
            editionId = competitionSkeleton.value.edition.id,
            gameweek = competitionSkeleton.value.currentGameweek.id
        )
        viewModel.updateGamesByCurrentWeekState(
            gamesByCurrentWeekState = PeltaRelTabFrontPageViewModel.UiGamesByCurrentWeekState(
                gamesByCurrentWeek = gamesByCurrentWeek
            )
        )
    }
}
