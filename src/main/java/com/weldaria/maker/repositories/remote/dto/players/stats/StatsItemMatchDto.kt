/*
 * Moshi maps one player's match stats here: an id, the lineup player and an untyped stats payload.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.squareup.moshi.Json

data class StatsItemMatchDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "player")
    val player: LineupPlayerDto?,
    @Json(name = "stats")
    val stats: Any?
)
