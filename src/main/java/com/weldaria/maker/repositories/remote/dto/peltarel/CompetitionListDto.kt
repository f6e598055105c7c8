/*
 * Lists competitions along with a total and a source string, each read straight from the payload
 * and possibly null.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.squareup.moshi.Json

data class CompetitionListDto(
    @Json(name = "source") val source: String?,
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<CompetitionDto>?,
)
