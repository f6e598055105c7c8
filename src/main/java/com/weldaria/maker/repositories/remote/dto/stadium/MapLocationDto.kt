/*
 * Map settings: an enabled flag plus url and iframe strings, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json

data class MapLocationDto(
    @Json(name = "enabled") val enabled: Boolean?,
    @Json(name = "url") val url: String?,
    @Json(name = "iframe") val iframe: String?
)
