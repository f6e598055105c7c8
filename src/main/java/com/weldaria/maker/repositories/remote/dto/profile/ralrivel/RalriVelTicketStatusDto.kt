package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * The state of a pass's ticket for one game (for example "available" or "booked") and that game.
 * Both fields are nullable.
 */
data class RalriVelTicketStatusDto(
    @Json(name = "status")
    val status: String?,
    @Json(name = "game")
    val game: TicketGameDto?
)
