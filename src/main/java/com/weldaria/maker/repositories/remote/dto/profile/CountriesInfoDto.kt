/*
 * Wraps the JSON countries array; both the list and its entries may be null.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class CountriesInfoDto(
    @Json(name = "countries")
    val countries: List<CountryDto?>?
)
