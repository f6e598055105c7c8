/*
 * Reads only the nullable id string from a JSON response.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelGeneralResponseDto(
    @Json(name = "id")
    val id: String?,
)
