package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import tq.k_2

/**
 * stats is typed Any?, so its shape is open and callers must check it.
 */
data class StatsCompetitionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "stats") val stats: Any?,
    @k_2(name = "competition") val competition: CompetitionDto?
)
