package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.profile.ueno.DataFanMeUserUenoDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.DataTokenUserUenoDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.RefreshTokenDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The Ueno identity service. Its address comes from the products config (login.ueno.apiUrl), so the
 * caller passes the whole URL.
 */
interface MsUenoApi {

    @POST
    suspend fun getRefreshTokenUser(
        @Url url: String,
        @Header("Authorization") accessToken: String,
        @Body body: RefreshTokenDto
    ): Response<DataTokenUserUenoDto>

    /** The user the token belongs to, in the organisation orgId. */
    @GET
    suspend fun getUser(
        @Url url: String,
        @Header("Authorization") accessToken: String,
        @Header("x-org-id") orgId: String?
    ): Response<DataFanMeUserUenoDto>
}
