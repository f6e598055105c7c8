/*
 * Moshi reads a country's id, name and isoCode as nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class CountryDPDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "isoCode") val isoCode: String?
)
