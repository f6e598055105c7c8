/*
 * A smaller set of five nullable color strings for the player list, parsed by Moshi under keys
 * equal to the property names.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class PlayerListDto(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "imageBackgroundColor")
    val imageBackgroundColor: String?,
    @Json(name = "nameColor")
    val nameColor: String?,
    @Json(name = "numberColor")
    val numberColor: String?,
    @Json(name = "positionColor")
    val positionColor: String?
)
