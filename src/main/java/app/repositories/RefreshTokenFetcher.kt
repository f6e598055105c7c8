/*
 * Exchanges a refresh token for new fan tokens through msDspApi, stores them with saveFanToken and
 * returns them, or throws ApiException on a failed status or an empty body.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import app.network.ApiException

class RefreshTokenFetcher(val repository: ProfileRepository, val refreshToken: String) {

        suspend fun fetch(): TokenUserDto {
                val request = RefreshTokenUserRequestDto(
                        refreshToken = refreshToken
                )
                val response = repository.msDspApi.getRefreshTokenDruid(
                        xTApp = repository.clientHeader(),
                        refreshTokenUserRequestDto = request
                )
                if (response.raw().isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        // Saving happens before the return, so if saveFanToken throws, the caller
                        // gets that error instead of the tokens.
                        repository.saveFanToken(result)
                        return result
                } else {
                        throw ApiException(response)
                }
        }

}
