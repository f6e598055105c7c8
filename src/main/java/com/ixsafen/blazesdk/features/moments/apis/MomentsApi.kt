/*
 * Retrofit declarations for three calls to the SDK server. Two GETs return a MomentsResponse of
 * moments, chosen by labels or by ids, and a PUT sets a moment's like. Each path starts with the
 * version, which defaults to v1.3, and each call sends the API key as the ApiKey query.
 */
package com.ixsafen.blazesdk.features.moments.apis

import com.ixsafen.blazesdk.features.moments.models.responses.MomentsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The SDK server's moments, and the like a user gives or takes back. */
internal interface MomentsApi {
    /**
     * When maxItems, labelsPriority, orderType or geoLocation is null, Retrofit leaves that query
     * out of the URL.
     */
    @GET("{version}/Moments/ByLabels")
    suspend fun getMomentsByLabel(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Query("limit") maxItems: String?,
        @Query("labels") uiLabel: String,
        @Query("labelsPriority") labelsPriority: String?,
        @Query("orderType") orderType: String?,
        @Query("geoLocation") geoLocation: String?,
    ): Response<MomentsResponse>

    /**
     * ids is sent as one query string.
     */
    @GET("{version}/Moments/ByIds")
    suspend fun getMomentsByIds(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") requiredApiKey: String,
        @Query("orderType") orderType: String?,
        @Query("ids") ids: String,
    ): Response<MomentsResponse>

    /**
     * updateTo true likes the moment and false unlikes it. The body is typed Unit, so a caller
     * learns only the HTTP status.
     */
    @PUT("{version}/Moments/{momentId}/Like")
    suspend fun updateMomentLike(
        @Path("version") version: String = "v1.3",
        @Path("momentId") momentId: String,
        @Query("ApiKey") apiKey: String,
        @Query("updateTo") updateTo: Boolean,
    ): Response<Unit>
}
