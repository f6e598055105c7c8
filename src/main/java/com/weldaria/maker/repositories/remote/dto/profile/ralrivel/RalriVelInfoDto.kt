package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * total is stored separately from data, so nothing makes it equal data's size.
 */
data class RalriVelInfoDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<RalriVelDto>?
)
