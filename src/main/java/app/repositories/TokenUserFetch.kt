/*
 * Exchanges the token code for a user through the profile repository's API client and client
 * header. A good response is saved with saveFanToken and returned; any failed or bodiless response
 * throws HttpException.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import retrofit2.HttpException

class TokenUserFetch(
    private val repository: ProfileRepository,
    private val token: String
) {

    suspend operator fun invoke(): TokenUserDto {
        val msDspApi: MsDspApi = repository.msDspApi
        val response = msDspApi.getTokenDruidUser(
            xTApp = repository.clientHeader(),
            tokenUserRequestDto = TokenUserRequestDto(
                code = token
            )
        )
        if (response.isSuccessful && response.body() != null) {
            val tokenUserDto = response.body()!!
            // The user is stored before being returned, so callers never get one that was not
            // saved.
            repository.saveFanToken(tokenUserDto)
            return tokenUserDto
        }
        throw HttpException(response)
    }
}
