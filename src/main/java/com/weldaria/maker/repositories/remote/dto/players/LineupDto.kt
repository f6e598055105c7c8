package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto
import tq.k_2

/**
 * Either team list or the display type may be null, so callers must handle a missing side.
 */
data class LineupDto(
    @k_2(name = "homeTeam") val homeTeam: List<LineupItemDto>?,
    @k_2(name = "awayTeam") val awayTeam: List<LineupItemDto>?,
    @k_2(name = "playerDisplayType") val playerDisplayType: String?
)
