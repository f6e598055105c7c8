/*
 * Describes a venue by its id, name and linked venue id, each nullable, and adds a factory that
 * returns a fixed sample instance.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class VenueDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "linkedVenueId")
    val linkedVenueId: String?
) {
    override fun toString(): String {
        return ("VenueDto(id=${this.id}, name=${this.name}, linkedVenueId=${this.linkedVenueId})")
    }
}

fun VenueDtoMock() = VenueDto(
    "id",
    "name",
    ""
)
