/*
 * Moshi model for a caption with name, color and type, all nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json

data class CaptionDto(
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "type") val type: String?,
)
