/*
 * Holds one broadcaster decoded from JSON by Moshi, with three separate optional logo images.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * Every field is nullable, so a JSON null decodes to null and callers must check each.
 */
data class BroadcastersDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "logo") val logo: ImageDto?,
    @Json(name = "logoBlack") val logoBlack: ImageDto?,
    @Json(name = "logoWhite") val logoWhite: ImageDto?
)
