/*
 * Moshi maps a stats page here: a total count plus its entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json

data class AccumulatedStatsInfoDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<AccumulatedStatItemDto>?
)
