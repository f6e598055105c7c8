/*
 * Sends the stored refresh token to the profile repository for deletion. It returns the
 * repository's IdDto on Right, or any thrown error mapped to UiError on Left.
 */
package app.auth.druid

import app.either.Either
import app.logging.AppLogger
import app.login2.LoginManager
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.football.model.AppSession
import com.weldaria.maker.repositories.remote.dto.profile.fanme.IdDto
import app.repositories.toUiError

class DeleteDruidRefreshTokenUseCase(
    loginManager: LoginManager,
    private val tokenStore: AppSession,
    private val druidService: ProfileRepository
) {
    suspend operator fun invoke(): Either<UiError, IdDto> = try {
        // With no auth or no token in the session, an empty string is sent instead of failing
        // early.
        val refreshToken = tokenStore.auth?.refreshToken.orEmpty()
        val idDto = druidService.deleteDruidRefreshToken(refreshToken)
        Either.Right(idDto)
    } catch (err: Throwable) {
        AppLogger.d(err)
        Either.Left(err.toUiError())
    }
}
