package app.football.usecase2

import app.carousel.params.CompetitionSkeleton
import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.RoundMapper
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Resolve the competition skeleton from the remote carousel API using an active [Preset].
 *
 * @property repository Data source for carousel-backed competition skeleton.
 */
class GetCompetitionSkeletonCarouselUseCase(private val repository: ClubsRepository) {

    /**
     * Execute the use case.
     *
     * @param preset The carousel preset providing the competition context.
     * @return [Either.Right] with a [CompetitionSkeleton] on success, or [Either.Left] with a
     *         [UiError] describing the failure and the error has been logged.
     */
    suspend operator fun invoke(preset: Preset): Either<UiError, CompetitionSkeleton> {
        val result = try {
            // A null competition becomes an empty string, so the skeleton request is always sent.
            Either.Right(
                RoundMapper.toCompetitionSkeleton(
                    repository.getCompetitionSkeleton(competitionId = preset.competition ?: "")
                )
            )
        } catch (t: Throwable) {
            // Any Throwable from the request or RoundMapper ends up here as a Left.
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        // The result is returned unchanged. Only a Left adds a second, UI-level log line.
        return result.also {
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(messageOf(error = it.leftValue))
            }.exhaustive
        }
    }
}
