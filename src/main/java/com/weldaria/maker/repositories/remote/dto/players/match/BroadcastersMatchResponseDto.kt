package com.weldaria.maker.repositories.remote.dto.players.match

import tq.k_2

/**
 * Nothing ties total to the size of data; both may be null.
 */
data class BroadcastersMatchResponseDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<BroadcastersMatchDto>?
)
