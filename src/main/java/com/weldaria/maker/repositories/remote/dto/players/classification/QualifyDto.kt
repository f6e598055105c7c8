/*
 * Maps one qualification entry from JSON through Moshi, with every field nullable, and offers a
 * factory with fixed sample values.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json as JsonName

data class QualifyDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "color")
    val color: String?,
    @JsonName(name = "type")
    val type: String?
)

/**
 * Returns a new instance on each call.
 */
fun QualifyDtoMock() = QualifyDto(
    id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    name = "Relegation",
    color = "#000000",
    type = "type"
)
