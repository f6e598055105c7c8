package com.ixsafen.blazesdk

import com.ixsafen.blazesdk.interactions.models.dto.InteractionDto
import com.ixsafen.blazesdk.user_management.annotations.AuthNeeded
import qx.a0_2
import ux.a_2
import ux.f_2
import ux.p_2
import ux.s_2
import ux.t_2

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
     * @return [a0_2] of [Unit].
     */
    @AuthNeeded
    @p_2("{version}/Interactions/Response/{type}/{id}")
    suspend fun updateInteraction(
        @s_2("version") version: String = "v1.3",
        @s_2("id") interactionId: String,
        @s_2("type") interactionType: String,
        @t_2("ApiKey") apiKey: String,
        @a_2 interactionUserResponse: String
    ): a0_2<Unit>

    /**
     * This endpoint returns a list of interactions.
     *
     * @param apiKey API key.
     * @param interactionIds Interaction Ids.
     * @return [a0_2] of a list of [InteractionDto].
     */
    @f_2("{version}/Interactions")
    suspend fun getInteractions(
        @s_2("version") version: String = "v1.3",
        @t_2("ApiKey") apiKey: String,
        @t_2("ids") interactionIds: List<String>
    ): a0_2<List<InteractionDto>>
}
