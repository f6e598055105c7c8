package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

/**
 * Holds a single id under the key "id", which may be null.
 */
data class IdDto(
    @Json(name = "id") val id: String?
)
