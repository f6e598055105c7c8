/*
 * Response envelope holding a total and per-game broadcaster lists, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class BroadcastersMatchResponseDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<BroadcastersMatchDto>?
)
