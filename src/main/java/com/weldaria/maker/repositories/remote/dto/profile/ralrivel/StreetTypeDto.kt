package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * id is a String, not a number; either field may be null.
 */
data class StreetTypeDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?
)
