package usecases

import app.either.Either
import app.logging.AppLogger
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.toUiError
import app.user2.UserMe

/**
 * The user's settings record (welcome seen, and its timestamps), read under the user's token; a
 * missing field reads as not seen or empty.
 */
class GetShouldShowOnboarding(private val repository: ProfileRepository) {
    suspend operator fun invoke(userToken: String): Either<UiError, UserMe> = try {
        val dto = repository.getUserMe(userToken)
        Either.Right(UserMe(dto.welcome ?: false, dto.createdAt.orEmpty(), dto.updatedAt.orEmpty()))
    } catch (t: Throwable) {
        AppLogger.d(t)
        Either.Left(t.toUiError())
    }
}
