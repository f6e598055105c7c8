package auth.unidy.fanme

import app.either.Either
import app.model.FanUser
import app.repositories.ProfileRepository
import app.repositories.UiError

/**
 * Loads the signed-in fan's Unidy profile (MsUnidyApi.getFan) as a FanUser.
 */
class GetUnidyFanMeUserUseCase(private val repository: ProfileRepository) {
    suspend operator fun invoke(token: String): Either<UiError, FanUser> =
        GetFanMeUnidyContinuation(GetFanMeUnidyHolder(repository), token)()
}
