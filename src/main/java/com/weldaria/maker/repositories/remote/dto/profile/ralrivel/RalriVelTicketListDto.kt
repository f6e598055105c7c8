/*
 * A JSON wrapper that pairs a total count with a list of TicketGameDto. Either field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelTicketListDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<TicketGameDto>?
)
