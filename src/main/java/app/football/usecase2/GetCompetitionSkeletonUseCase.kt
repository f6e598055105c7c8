/*
 * Fetches the skeleton for a competition id, converts it with RoundMapper, and returns an Either.
 * A failure is logged twice: first the throwable itself, then the message taken from its UiError.
 */
package app.football.usecase2

import app.carousel.params.CompetitionSkeleton
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.RoundMapper
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetCompetitionSkeletonUseCase(private val repository: ClubsRepository) {

    suspend operator fun invoke(competition: String): Either<UiError, CompetitionSkeleton> {
        val result = try {
            // Errors thrown by the repository call or the mapping reach the caller as a Left built
            // by toUiError.
            Either.Right(RoundMapper.toCompetitionSkeleton(repository.getCompetitionSkeleton(competition)))
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }

        return result.also {
            // Calling exhaustive makes this when an expression, so both Either cases must be
            // handled; the Right branch does nothing.
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(messageOf(error = it.leftValue))
            }.exhaustive
        }
    }
}
