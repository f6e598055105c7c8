package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import tq.k_2

/**
 * stats is typed Any?, as in StatsCompetitionDto; it sits with a team and edition, both nullable.
 */
data class StatsPlayerDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "team") val team: TeamMatchDto?,
    @k_2(name = "edition") val edition: EditionDto?,
    @k_2(name = "stats") val stats: Any?
)
