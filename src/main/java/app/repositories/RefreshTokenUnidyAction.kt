package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import retrofit2.HttpException

suspend fun ProfileRepository.getRefreshTokenUnidy(refreshToken: String): TokenUserDto {
    val res = msDspApi.getRefreshTokenUserUnidy(clientHeader(), RefreshTokenUserRequestDto(refreshToken))
    // The fan token is saved only when res.raw().isSuccessful holds and a body is present; every other case
    // throws HttpException.
    if (res.raw().isSuccessful) {
        val response = res.body()
        if (response != null) {
            saveFanToken(response)
            return response
        }
    }
    throw HttpException(res)
}
