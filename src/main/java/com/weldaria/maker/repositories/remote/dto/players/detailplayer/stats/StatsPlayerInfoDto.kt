package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import tq.k_2

/**
 * Nothing here ties total to data's size, and either one may be null.
 */
data class StatsPlayerInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<StatsPlayerDto>?
)
