package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import qx.i_2

suspend fun ProfileRepository.getRefreshTokenUnidy(refreshToken: String): TokenUserDto {
    val res = msDspApi.getRefreshTokenUserUnidy(getDspToken(), RefreshTokenUserRequestDto(refreshToken))
    // The fan token is saved only when res.a.c() holds and a body is present; every other case
    // throws i_2.
    if (res.a.c()) {
        val response = res.b
        if (response != null) {
            saveFanToken(response)
            return response
        }
    }
    throw i_2(res)
}
