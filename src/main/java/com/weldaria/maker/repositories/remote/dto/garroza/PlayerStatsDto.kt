/*
 * Pairs a lineup player with stats typed Any?, so Moshi yields generic maps, lists or primitives.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.squareup.moshi.Json

data class PlayerStatsDto(
    @Json(name = "player") val player: LineupPlayerDto?,
    @Json(name = "stats") val stats: Any?
)
