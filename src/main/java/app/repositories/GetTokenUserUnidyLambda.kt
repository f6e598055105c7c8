/*
 * Performs the same exchange as the plain token-user call, but against the getTokenUserUnidy
 * endpoint: the code goes out in TokenUserRequestDto, and the returned user is saved and then
 * returned.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import retrofit2.HttpException

internal class GetTokenUserUnidyLambda(
    private val repository: ProfileRepository,
    private val token: String
) {
    suspend operator fun invoke(): TokenUserDto {
        val response = repository.msDspApi.getTokenUserUnidy(
            xTApp = repository.clientHeader(),
            tokenUserRequestDto = TokenUserRequestDto(code = token)
        )
        // A failed or bodiless response throws HttpException here, before anything is saved.
        val tokenUser = response
            .takeIf { it.isSuccessful }
            ?.body()
            ?: throw HttpException(response)
        repository.saveFanToken(tokenUser)
        return tokenUser
    }
}
