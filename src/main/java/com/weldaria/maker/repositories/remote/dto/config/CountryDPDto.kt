package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * isoCode is kept as given; nothing here checks its format or case.
 */
data class CountryDPDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "isoCode") val isoCode: String?
)
