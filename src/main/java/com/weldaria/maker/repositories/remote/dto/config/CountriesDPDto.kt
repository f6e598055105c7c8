package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * total is never checked against the size of data; either may be null.
 */
data class CountriesDPDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<CountryDPDto>?
)
