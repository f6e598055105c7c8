/*
 * Pairs a nullable total count with a nullable list of NextEventDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.events

import com.squareup.moshi.Json

data class NextEventsDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<NextEventDto>?
)
