package com.weldaria.maker.repositories.remote.dto.players

import tq.k_2

data class VenueDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "linkedVenueId")
    val linkedVenueId: String?
) {
    override fun toString(): String {
        return ("VenueDto(id=${this.id}, name=${this.name}, linkedVenueId=${this.linkedVenueId})")
    }
}

/**
 * linkedVenueId is empty rather than null, so a null check alone treats it as present.
 */
fun VenueDtoMock() = VenueDto(
    "id",
    "name",
    ""
)
