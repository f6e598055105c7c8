/*
 * Holds four optional string style attributes that Moshi reads from JSON keys of the same names.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class BrandStylesDto(
    @Json(name = "id") val id: String?,
    @Json(name = "corner") val corner: String?,
    @Json(name = "shadow") val shadow: String?,
    @Json(name = "iconSet") val iconSet: String?
)
