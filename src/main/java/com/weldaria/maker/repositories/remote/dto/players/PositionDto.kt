package com.weldaria.maker.repositories.remote.dto.players

import tq.k_2

/**
 * Every field is nullable, so consumers must handle a missing value for each one.
 */
data class PositionDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "singularName")
    val singularName: String?,
    @k_2(name = "shortName")
    val shortName: String?,
    @k_2(name = "position")
    val position: Int?,
    @k_2(name = "type")
    val type: String?,
    @k_2(name = "fieldPosition")
    val fieldPosition: String?
) {
    override fun toString(): String {
        return ("PositionDto(id=${this.id}, name=${this.name}, singularName=${this.singularName}, shortName=${this.shortName}, " +
                "position=${this.position}, type=${this.type}, fieldPosition=${this.fieldPosition})")
    }
}

/**
 * Fixed placeholder values where each string repeats its field name and position is 0.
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
