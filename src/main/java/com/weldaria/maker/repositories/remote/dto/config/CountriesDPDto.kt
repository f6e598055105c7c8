/*
 * Wraps a total count and a list of CountryDPDto entries; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class CountriesDPDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<CountryDPDto>?
)
