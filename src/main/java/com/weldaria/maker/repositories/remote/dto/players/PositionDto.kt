/*
 * Models a player position as Moshi reads it from JSON; every field is nullable, so a missing key
 * decodes to null rather than failing, and a factory below returns a fixed sample instance.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class PositionDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "singularName")
    val singularName: String?,
    @Json(name = "shortName")
    val shortName: String?,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "fieldPosition")
    val fieldPosition: String?
) {
    override fun toString(): String {
        return ("PositionDto(id=${this.id}, name=${this.name}, singularName=${this.singularName}, shortName=${this.shortName}, " +
                "position=${this.position}, type=${this.type}, fieldPosition=${this.fieldPosition})")
    }
}

/**
 * Builds the sample with each string set to its own field name and position set to 0.
 */
fun PositionDtoMock() = PositionDto(
    "id",
    "name",
    "singularName",
    "shortName",
    0,
    "type",
    "fieldPosition"
)
