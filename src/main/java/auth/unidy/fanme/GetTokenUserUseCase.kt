package auth.unidy.fanme

import app.either.Either
import app.model.AuthInfo
import app.repositories.ProfileRepository
import app.repositories.UiError

/**
 * Exchanges the Unidy login code for the fan's tokens (msdsp unidy/fan/token) and stores them.
 */
class GetTokenUserUseCase(private val repository: ProfileRepository) {
    suspend operator fun invoke(token: String): Either<UiError, AuthInfo?> =
        GetTokenUserUnidyContinuation(GetTokenUserUnidyHolder(repository), token)()
}
