/*
 * Request body wrapping one nullable string, serialized under the JSON key "refreshToken".
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class RefreshTokenUserRequestDto(
    @Json(name = "refreshToken")
    val refreshToken: String?
)
