package com.weldaria.maker.repositories.remote.dto.players.games

import tq.k_2

/**
 * total is kept as sent and never checked against the size of data.
 */
data class TicketsDataDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<GamesWithTicketsDto>?
)
