/*
 * Maps the JSON id and name keys to nullable strings through Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class EditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
