/*
 * Moshi model of a squad role that maps the JSON keys id, name and type to nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

import com.squareup.moshi.Json

data class RoleDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?
)
