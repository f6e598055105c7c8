package com.weldaria.maker.repositories.remote.dto.garroza

import tq.k_2

/**
 * Every field is nullable, so any section may be absent; competitionStats stays untyped.
 */
data class GarroZaDto(
    @k_2(name = "standings") val standings: List<StandingsDto>?,
    @k_2(name = "evolutionStandings") val evolutionStandings: List<EvolutionStandingsDto>?,
    @k_2(name = "teamStats") val teamStats: TeamStatsDto?,
    @k_2(name = "playerStats") val playerStats: List<PlayerStatsDto>?,
    @k_2(name = "competitionStats") val competitionStats: Any?
)
