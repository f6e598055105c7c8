package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import tq.k_2

/**
 * All fields are nullable; stats is Any?, so readers must check its type.
 */
data class TeamStatsDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "competition") val competition: CompetitionDto?,
    @k_2(name = "stats") val stats: Any?,
)
