/*
 * Decodes a total number and three GamesItemDto lists keyed current, previous and next, and each
 * of them may come back null.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GamesInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "current") val current: List<GamesItemDto>?,
    @Json(name = "previous") val previous: List<GamesItemDto>?,
    @Json(name = "next") val next: List<GamesItemDto>?
)
