/*
 * Retrofit endpoint that fetches the SDK's app settings with a GET to {version}/AppConfigurations,
 * the version defaulting to v1.3; the API key has no default and goes in the query.
 */
package com.ixsafen.blazesdk.app_configurations.apis

import com.ixsafen.blazesdk.app_configurations.models.AppConfigurationsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AppConfigurationApi {
    @GET("{version}/AppConfigurations")
    suspend fun getAppConfiguration(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
    ): Response<AppConfigurationsDto>
}
