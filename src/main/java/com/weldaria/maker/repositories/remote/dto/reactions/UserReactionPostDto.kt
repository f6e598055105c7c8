/*
 * Pairs a user id and a reaction type under the JSON keys userId and type.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class UserReactionPostDto(
    @Json(name = "userId") val userId: String?,
    @Json(name = "type") val type: String?
)
