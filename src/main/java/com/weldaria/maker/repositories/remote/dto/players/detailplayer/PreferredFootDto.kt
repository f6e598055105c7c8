/*
 * Moshi model of a preferred foot, read from the JSON keys id and name, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class PreferredFootDto (
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
