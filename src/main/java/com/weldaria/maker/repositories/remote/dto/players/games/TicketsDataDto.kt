/*
 * Maps a JSON object holding a nullable total and a nullable GamesWithTicketsDto list.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class TicketsDataDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<GamesWithTicketsDto>?
)
