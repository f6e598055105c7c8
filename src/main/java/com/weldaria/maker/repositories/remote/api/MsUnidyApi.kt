package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The Unidy identity service: the signed-in fan's profile. The token is sent verbatim
 * ("Bearer ...").
 */
interface MsUnidyApi {

    @GET("api/v1/fan/me")
    suspend fun getFan(
        @Header("Authorization") authorization: String
    ): Response<FanMeUserUnidyDto>
}
