/*
 * Wraps an event list and a total count, decoded by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json

data class EventsMatchDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<EventsDataDto>?,
)
