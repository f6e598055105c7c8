/*
 * Sends the user's welcome flag and timestamps to the profile repository, then turns the reply, or
 * any thrown error, into an Either for the caller.
 */
package usecases

import app.either.Either
import app.logging.AppLogger
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.toUiError
import app.user2.UserMe
import com.weldaria.maker.repositories.remote.dto.onboarding.UserMeDto

/** Stores the user's settings record (the welcome flag) under the user's token. */
class PutShouldShowOnboarding(private val repository: ProfileRepository) {
    suspend operator fun invoke(userToken: String, userMe: UserMe): Either<UiError, UserMe> = try {
        val dto = repository.postUserMe(userToken, UserMeDto(userMe.welcome, userMe.createdAt, userMe.updatedAt))
        // Where the reply leaves welcome null, the flag that was sent is kept; null timestamps
        // become empty strings.
        Either.Right(UserMe(dto.welcome ?: userMe.welcome, dto.createdAt.orEmpty(), dto.updatedAt.orEmpty()))
    } catch (t: Throwable) {
        AppLogger.d(t)
        Either.Left(t.toUiError())
    }
}
