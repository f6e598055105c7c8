/*
 * Carries one reaction as a nullable string under the JSON key "reaction".
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class UserReactionDto(
    @Json(name = "reaction") val reaction: String?
)
