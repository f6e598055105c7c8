package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * A game of the member's ticket list: its numeric id, its name and its date
 * ("yyyy-MM-dd'T'HH:mm:ss'Z'"). Every field is nullable.
 */
data class TicketGameDto(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "date")
    val date: String?
)
