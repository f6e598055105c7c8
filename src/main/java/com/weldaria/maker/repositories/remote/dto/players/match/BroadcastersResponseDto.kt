/*
 * Same envelope as BroadcastersMatchResponseDto, but data lists broadcasters directly instead of
 * per game.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class BroadcastersResponseDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<BroadcastersDto>?
)
