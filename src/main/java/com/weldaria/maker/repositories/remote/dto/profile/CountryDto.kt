package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * id, name and prefix are each nullable, so any one can be missing.
 */
data class CountryDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "prefix")
    val prefix: String?
)
