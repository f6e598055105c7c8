package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * Both the list and each CountryDto inside it may be null, so filter entries before use.
 */
data class CountriesInfoDto(
    @k_2(name = "countries")
    val countries: List<CountryDto?>?
)
