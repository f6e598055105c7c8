/*
 * Holds per-player match stats split into separate home and away lists.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json

data class StatsMatchDto(
    @Json(name = "homeTeam")
    val homeTeam: List<StatsItemMatchDto>?,
    @Json(name = "awayTeam")
    val awayTeam: List<StatsItemMatchDto>?
)
