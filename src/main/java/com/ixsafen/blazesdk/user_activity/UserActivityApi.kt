/*
 * Retrofit endpoints that read and send a user's viewed pages and moments under a versioned path,
 * which defaults to v1.3.
 */
package com.ixsafen.blazesdk.user_activity

import com.ixsafen.blazesdk.user_activity.models.requests.UserActivityRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserActivityApi {
    /**
     * The GET answers with the same UserActivityRequest shape that the POST sends.
     */
    @GET("{version}/UserActivity")
    suspend fun getUserActivity(
        @Path("version") version: String = "v1.3",
        @Query("userId") userId: String,
    ): Response<UserActivityRequest>

    @POST("{version}/UserActivity")
    suspend fun postUserActivity(
        @Path("version") version: String = "v1.3",
        @Body request: UserActivityRequest,
    ): Response<Unit>
}
