/*
 * Favourites record mapping the id, team and player JSON keys to nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class FavouritesDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "team")
    val team: String?,
    @Json(name = "player")
    val player: String?
)
