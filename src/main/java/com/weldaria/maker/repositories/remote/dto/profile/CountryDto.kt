/*
 * One country with id, name and prefix, all nullable strings from matching JSON keys.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class CountryDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "prefix")
    val prefix: String?
)
