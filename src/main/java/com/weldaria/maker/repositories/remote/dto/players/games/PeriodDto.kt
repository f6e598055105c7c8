/*
 * Names one period of a game, as Moshi maps it from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

/**
 * All four fields may be null.
 */
data class PeriodDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shortName")
    val shortName: String?,
    @Json(name = "type")
    val type: String?
)
