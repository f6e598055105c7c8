package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Only the id field is held here, and it may be null.
 */
data class RalriVelGeneralResponseDto(
    @k_2(name = "id")
    val id: String?,
)
