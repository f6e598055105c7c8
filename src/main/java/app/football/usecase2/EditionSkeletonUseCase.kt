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

class EditionSkeletonUseCase(
    private val repository: ClubsRepository
) {
    /**
     * Any throwable from the repository call or from RoundMapper.toCompetitionSkeleton is logged and returned as a
     * Left, so failures reach callers as values, not exceptions.
     */
    suspend operator fun invoke(editionId: String): Either<UiError, CompetitionSkeleton> {
        val result: Either<UiError, CompetitionSkeleton> = try {
            val dto = repository.getEditionSkeleton(editionId)
            Either.Right(RoundMapper.toCompetitionSkeleton(dto))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Report the error message of a failed result
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        // The result is returned unchanged after the error message is reported.
        return result
    }
}
