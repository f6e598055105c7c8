/*
 * One decoded category record; any field is null when its JSON key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.category

import com.squareup.moshi.Json

data class CategoryDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "slug") val slug: String?,
)
