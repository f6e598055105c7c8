/*
 * Moshi wrapper for a stats response that holds a total count and a list of entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import com.squareup.moshi.Json

data class StatsPlayerInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<StatsPlayerDto>?
)
