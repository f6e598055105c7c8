/*
 * Moshi-mapped event category with id, name and colour, each of which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.events

import com.squareup.moshi.Json

data class EventTypeDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "color")
    val color: String?,
)
