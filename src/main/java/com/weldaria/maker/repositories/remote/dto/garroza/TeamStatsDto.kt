/*
 * Holds the team-stats object nested in GarroZaDto, reusing CompetitionDto for its competition
 * key.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.squareup.moshi.Json

/**
 * stats is typed Any?, so Moshi leaves its content as untyped JSON values.
 */
data class TeamStatsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "stats") val stats: Any?,
)
