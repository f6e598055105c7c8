/*
 * Pairs a game id with its broadcasters, each entry reusing BroadcastersDto.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class BroadcastersMatchDto(
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "broadcasters") val broadcasters: List<BroadcastersDto>?
)
