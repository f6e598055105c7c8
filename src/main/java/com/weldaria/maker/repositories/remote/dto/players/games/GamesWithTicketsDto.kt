/*
 * Pairs one game with its ticketing data.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

/**
 * The JSON key game fills the property games.
 */
data class GamesWithTicketsDto(
    @Json(name = "game")
    val games: GamesItemDto?,
    @Json(name = "ticketing")
    val ticketing: TicketingDto?
)
