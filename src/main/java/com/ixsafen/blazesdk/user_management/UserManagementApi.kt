/*
 * Declares two suspend Retrofit calls on one UserManagement resource: POST starts a session from
 * an external user id, and PUT renews it from existing tokens. Both return the raw Response, so a
 * non-2xx status comes back instead of throwing, and callers must check it.
 */
package com.ixsafen.blazesdk.user_management

import androidx.annotation.Keep
import com.ixsafen.blazesdk.user_management.annotations.AuthRefreshCall
import com.ixsafen.blazesdk.user_management.models.requests.UserManagementExternalIdRequest
import com.ixsafen.blazesdk.user_management.models.requests.UserManagementRefreshTokenRequestNew
import com.ixsafen.blazesdk.user_management.models.responses.UserManagementResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserManagementApi {
    /**
     * With the default version, the path resolves to v1.3/UserManagement, with ApiKey added as a
     * query parameter.
     */
    @POST("{version}/UserManagement")
    @AuthRefreshCall
    @Keep
    suspend fun initUserManagement(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Body userManagementExternalIdRequest: UserManagementExternalIdRequest,
    ): Response<UserManagementResponse>

    @PUT("{version}/UserManagement")
    @AuthRefreshCall
    @Keep
    suspend fun refreshToken(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Body userManagementRefreshTokenRequestNew: UserManagementRefreshTokenRequestNew,
    ): Response<UserManagementResponse>
}
