/*
 * Moshi-mapped response holding a total count and a nullable list of gameweek entries.
 */
package com.weldaria.maker.repositories.remote.dto

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.squareup.moshi.Json

data class GameWeekListDto(
  @Json(name = "total") val total: Int?,
  @Json(name = "data") val data: List<GameweekDto>?,
)
