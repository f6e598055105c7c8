/*
 * Pairs a list of player search results with the reported total; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.search.players

import com.squareup.moshi.Json

data class PlayersSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PlayersSearchDto>?
)
