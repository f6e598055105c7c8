/*
 * Converts a list of Interest into the DTO that ProfileRepository.saveInterests takes and posts it
 * under userToken. It returns the untyped response as Either.Right, or a logged UiError as
 * Either.Left.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.model.Interest
import app.navigation4.logMessage
import app.profile.interests.toInterestsDto
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class PostInterestsDruidUseCase(
    val repository: ProfileRepository
) {
    suspend operator fun invoke(
        userToken: String,
        interests: List<Interest>
    ): Either<UiError, Any> {
        val result: Either<UiError, Any> =
            try {
                // The conversion runs inside try, so a failure in toInterestsDto is reported as
                // Left just like a repository error.
                val request = interests.toInterestsDto()
                val response = repository.saveInterests(userToken, request)
                // Right carries whatever saveInterests returned, and its Any type gives callers no
                // shape to rely on.
                Either.Right(response)
            } catch (e: Throwable) {
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are reported through their user-facing message
        consume(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}
