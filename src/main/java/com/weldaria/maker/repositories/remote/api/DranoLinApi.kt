/*
 * Retrofit declaration of the identity service's user endpoints: account lookup by email, user
 * tokens and their refresh, reading and deleting a user, and sign-out. Every call suspends and
 * returns the raw Response, so a non-2xx reply does not throw, and callers read the status code
 * and error body themselves. Paths are relative and resolve against the Retrofit base URL.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.dranolin.UserAccountExistsResponseDranoLinDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserResponseDranoLinDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The DranoLin identity service. The tenant calls authorise with Basic base64(key:secret) and the
 * tenant's api key; the user calls with "bearer <token>". Errors carry Message/Description in the
 * JSON error body.
 */
interface DranoLinApi {

    /**
     * The email goes out as a query parameter, so Retrofit URL-encodes it into the request line.
     */
    @GET("dranolin/api/v1/users/exists")
    suspend fun getAccountExists(
        @Header("Authorization") authorization: String,
        @Header("apiKey") apiKeyDranoLin: String,
        @Query("email") email: String
    ): Response<UserAccountExistsResponseDranoLinDto>

    @POST("dranolin/api/v1/users/token")
    suspend fun getUserAuthToken(
        @Header("Authorization") authorization: String,
        @Header("apiKey") apiKeyDranoLin: String,
        @Query("clubUrl") clubUrl: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<UserAuthTokenResponseDranoLinDto>

    @FormUrlEncoded
    @POST("dranolin/api/v1/oauth/token")
    suspend fun getUserRefreshToken(
        @Header("Authorization") Authorization: String,
        @Header("Authorization-User") Authorization_user: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Response<UserAuthTokenResponseDranoLinDto>

    /**
     * The id replaces {id} and is encoded as a single path segment.
     */
    @GET("dranolin/api/v1/users/{id}")
    suspend fun getUser(
        @Header("Authorization") authorization: String,
        @Header("apiKey") apiKeyDranoLin: String,
        @Path("id") id: String
    ): Response<UserResponseDranoLinDto>

    /**
     * With Response<Unit> there is no body to read; success shows only in the status code.
     */
    @DELETE("dranolin/api/v1/users/{id}")
    suspend fun deleteAccount(
        @Header("Authorization") authorization: String,
        @Header("apiKey") apiKeyDranoLin: String,
        @Path("id") id: String
    ): Response<Unit>

    /**
     * Unlike the other calls, this one sends no apiKey header, only Authorization, with the scope
     * as a query parameter.
     */
    @POST("dranolin/api/v1/users/{uuid}/sign-out")
    suspend fun singleSignOut(
        @Header("Authorization") authorization: String,
        @Query("scope") scope: String,
        @Path("uuid") uuid: String
    ): Response<Unit>
}
