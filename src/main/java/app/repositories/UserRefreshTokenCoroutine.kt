/*
 * Refreshes the DranoLin user tokens. It sends basic client credentials made from the tenant key
 * and secret, the current user authorization header and the refresh token, then saves the returned
 * tokens on the repository before returning them.
 */
package app.repositories

import app.carousel.cache.encodeBase64
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import retrofit2.HttpException

internal class UserRefreshTokenCoroutine(
    private val repository: DranoLinRepository,
    private val refreshToken: String
) {
    suspend operator fun invoke(): UserAuthTokenResponseDranoLinDto {
        val config = repository.config
        val response = repository.api.getUserRefreshToken(
            Authorization = "basic ${"${config.tenantKeyDranoLin}:${config.tenantSecretDranoLin}".encodeBase64()}",
            Authorization_user = repository.authorizationHeader(),
            clientId = config.clubUrlEnvironmentDranoLin,
            grantType = "refresh_token",
            refreshToken = refreshToken,
        )

        if (response.isSuccessful) {
            val tokenUser = response.body()
            if (tokenUser != null) {
                repository.saveUserTokens(tokenUser)
                return tokenUser
            }
        }

        // Unlike the Ueno refresh, a failed status or missing body propagates to the caller as
        // HttpException.
        throw HttpException(response)
    }
}
