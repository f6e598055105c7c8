package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import retrofit2.HttpException

suspend fun ProfileRepository.getRefreshTokenUser(refreshToken: String): TokenUserDto {
    val res = msDspApi.getRefreshTokenUser(clientHeader(), RefreshTokenUserRequestDto(refreshToken))
    // The token is saved only when res.raw().isSuccessful holds and a body exists; otherwise HttpException is thrown with
    // res.
    if (res.raw().isSuccessful) {
        val response = res.body()
        if (response != null) {
            saveFanToken(response)
            return response
        }
    }
    throw HttpException(res)
}
