package com.ixsafen.blazesdk

import com.ixsafen.blazesdk.interactions.models.dto.InteractionDto
import com.ixsafen.blazesdk.user_management.annotations.AuthNeeded
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API interface for interactions.
 */
internal interface InteractionsApi {

    /**
     * Update an interaction response.
     *
     * @param interactionId ID of the interaction.
     * @param apiKey API key.
     * @param interactionUserResponse Interaction user response payload.
     * @return [Response] of [Unit].
     */
    @AuthNeeded
    @PUT("{version}/Interactions/Response/{type}/{id}")
    suspend fun updateInteraction(
        @Path("version") version: String = "v1.3",
        @Path("id") interactionId: String,
        @Path("type") interactionType: String,
        @Query("ApiKey") apiKey: String,
        @Body interactionUserResponse: String
    ): Response<Unit>

    /**
     * This endpoint returns a list of interactions.
     *
     * @param apiKey API key.
     * @param interactionIds Interaction Ids.
     * @return [Response] of a list of [InteractionDto].
     */
    @GET("{version}/Interactions")
    suspend fun getInteractions(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Query("ids") interactionIds: List<String>
    ): Response<List<InteractionDto>>
}
