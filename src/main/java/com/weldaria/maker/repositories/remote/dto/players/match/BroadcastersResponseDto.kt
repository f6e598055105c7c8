package com.weldaria.maker.repositories.remote.dto.players.match

import tq.k_2

/**
 * Same shape as the match response, but lists broadcasters without game ids.
 */
data class BroadcastersResponseDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<BroadcastersDto>?
)
