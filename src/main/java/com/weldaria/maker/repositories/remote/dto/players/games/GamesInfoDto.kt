package com.weldaria.maker.repositories.remote.dto.players.games

import tq.k_2

/**
 * total is not derived from the three lists, and each list may be null.
 */
data class GamesInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "current") val current: List<GamesItemDto>?,
    @k_2(name = "previous") val previous: List<GamesItemDto>?,
    @k_2(name = "next") val next: List<GamesItemDto>?
)
