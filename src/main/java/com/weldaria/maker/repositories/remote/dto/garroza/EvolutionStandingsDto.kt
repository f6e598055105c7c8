/*
 * Holds a gameweek's position and points as parsed by Moshi; every field is nullable, so callers
 * must null-check.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.squareup.moshi.Json

data class EvolutionStandingsDto(
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "position") val position: Int?,
    @Json(name = "points") val points: Float?
)
