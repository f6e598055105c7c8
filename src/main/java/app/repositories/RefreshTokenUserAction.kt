package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import qx.i_2

suspend fun ProfileRepository.getRefreshTokenUser(refreshToken: String): TokenUserDto {
    val res = msDspApi.getRefreshTokenUser(getDspToken(), RefreshTokenUserRequestDto(refreshToken))
    // The token is saved only when res.a.c() holds and a body exists; otherwise i_2 is thrown with
    // res.
    if (res.a.c()) {
        val response = res.b
        if (response != null) {
            saveFanToken(response)
            return response
        }
    }
    throw i_2(res)
}
