/*
 * Moshi-decoded lineup with home and away player lists and a display-type string; each is null
 * when its key is missing.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto
import com.squareup.moshi.Json

data class LineupDto(
    @Json(name = "homeTeam") val homeTeam: List<LineupItemDto>?,
    @Json(name = "awayTeam") val awayTeam: List<LineupItemDto>?,
    @Json(name = "playerDisplayType") val playerDisplayType: String?
)
