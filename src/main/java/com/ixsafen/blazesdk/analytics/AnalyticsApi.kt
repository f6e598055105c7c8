package com.ixsafen.blazesdk.analytics

import app.blaze.internal.TrackRequestBody
import com.ixsafen.blazesdk.shared.BlazeSDK
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The SDK's audit service, which receives the recorded analytics events in batches. */
internal interface AnalyticsApi {
    @POST("{version}/Events")
    suspend fun trackEvents(
        @Body events: List<TrackRequestBody>,
        @Path("version") version: String = "v1",
        @Query("ApiKey") apiKey: String = BlazeSDK.apiKey,
    ): Response<Unit>
}
