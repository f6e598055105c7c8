/*
 * Holds one JSON response as parsed by Moshi, with each property read from the key named in its
 * @Json annotation.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a missing or null key becomes null; competitionStats, typed Any?,
 * keeps its content as untyped maps, lists or primitives.
 */
data class GarroZaDto(
    @Json(name = "standings") val standings: List<StandingsDto>?,
    @Json(name = "evolutionStandings") val evolutionStandings: List<EvolutionStandingsDto>?,
    @Json(name = "teamStats") val teamStats: TeamStatsDto?,
    @Json(name = "playerStats") val playerStats: List<PlayerStatsDto>?,
    @Json(name = "competitionStats") val competitionStats: Any?
)
