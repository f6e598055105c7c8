/*
 * Decodes a nullable total and a nullable data list of GamesItemDto.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GamesDataInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GamesItemDto>?
)
