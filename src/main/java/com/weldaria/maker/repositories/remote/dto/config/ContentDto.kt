/*
 * Moshi maps a JSON object's id, name and slug onto nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ContentDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "slug") val slug: String?
)
