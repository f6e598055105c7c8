package com.weldaria.maker.repositories.remote.dto.peltarel

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.RoundDto
import tq.k_2

/**
 * current is a nullable Boolean, so null must be handled separately from false; rounds may be null
 * or empty.
 */
data class EditionByCompetitionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "current") val current: Boolean?,
    @k_2(name = "season") val season: SeasonDto?,
    @k_2(name = "competition") val competition: CompetitionDto?,
    @k_2(name = "rounds") val rounds: List<RoundDto>?,
)
