/*
 * Refreshes a user token against a Ueno endpoint built from baseUrl, saves the resulting fan token
 * through the repository and returns the response body.
 */
package app.repositories

import app.mapper2.toTokenUser
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.DataTokenUserUenoDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.RefreshTokenDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.TokenUserUenoDto
import retrofit2.HttpException

internal class ProfileRefreshTokenUenoCoroutine(
    private val repository: ProfileRepository,
    private val baseUrl: String,
    private val accessToken: String?,
    private val refreshToken: String
) {
    suspend operator fun invoke(): DataTokenUserUenoDto {
        try {
            // A null access token is sent as an empty string.
            val response = repository.msUenoApi.getRefreshTokenUser(
                "$baseUrl/user/refresh-token", accessToken ?: "", RefreshTokenDto(refreshToken)
            )

            if (response.isSuccessful) {
                response.body()?.let {
                    val data = it.data
                    val tokenUser = if (data != null) {
                        data.toTokenUser()
                    } else {
                        // With no data, a placeholder token of empty strings and zero is saved, so
                        // the stored fan token is overwritten even when the refresh returned
                        // nothing.
                        TokenUserDto("", "", 0, "", "", null, "")
                    }
                    repository.saveFanToken(tokenUser)

                    return it
                }
            }

            throw HttpException(response)
        } catch (e: HttpException) {
            return DataTokenUserUenoDto(
                TokenUserUenoDto("", 0, "", 0)
            )
        }
    }
}
