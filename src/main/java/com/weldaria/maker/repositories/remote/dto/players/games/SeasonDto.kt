/*
 * Season id and name as Moshi decodes them from JSON. Both may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class SeasonDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
