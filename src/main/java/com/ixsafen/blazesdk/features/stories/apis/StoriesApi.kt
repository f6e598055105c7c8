/*
 * Retrofit interface for fetching stories, either by label expression or by id list. Both are
 * suspend GET calls that return the raw Response, so the caller checks the status itself. The path
 * version defaults to "v1.3". Retrofit leaves out query parameters passed as null, so the nullable
 * ones are optional on the wire.
 */
package com.ixsafen.blazesdk.features.stories.apis

import com.ixsafen.blazesdk.features.stories.models.responses.StoriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The SDK server's stories: those carrying some labels, or those of given ids. */
internal interface StoriesApi {
    /**
     * labels is required; limit, priority, order and geoLocation are dropped from the URL when
     * null.
     */
    @GET("{version}/Stories/ByLabels")
    suspend fun getStoriesByLabel(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Query("limit") limit: String?,
        @Query("labels") storiesByLabel: String,
        @Query("labelsPriority") labelsWithPriority: String?,
        @Query("orderType") storiesOrderType: String?,
        @Query("geoLocation") geoLocation: String?,
    ): Response<StoriesResponse>

    /**
     * ids is required and orderType is optional; the repository passes the data source's string
     * form as ids.
     */
    @GET("{version}/Stories/ByIds")
    suspend fun getStoriesByIds(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Query("orderType") orderType: String?,
        @Query("ids") storiesIds: String,
    ): Response<StoriesResponse>
}
