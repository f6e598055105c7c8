/*
 * Maps a JSON object holding a target URL and an optional ButtonDto list.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class TicketingDto(
    @Json(name = "urlTarget")
    val urlTarget: String?,
    @Json(name = "buttons")
    val buttons: List<ButtonDto>?
)
