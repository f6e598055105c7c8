/*
 * Gives an event's type or qualification type as three nullable strings decoded by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json

data class EventsTypeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
)
