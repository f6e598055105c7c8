package com.weldaria.maker.repositories.remote.dto.peltarel

import tq.k_2

/**
 * total is held apart from data and is never checked against its size.
 */
data class ClubsListDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<ClubsItemDto>?,
)
