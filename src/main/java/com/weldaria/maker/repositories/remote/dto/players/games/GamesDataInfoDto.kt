package com.weldaria.maker.repositories.remote.dto.players.games

import tq.k_2

/**
 * total is not computed from data, so it can differ from its size.
 */
data class GamesDataInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<GamesItemDto>?
)
