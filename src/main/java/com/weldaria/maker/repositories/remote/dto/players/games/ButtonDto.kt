/*
 * Pairs a button's name with its URL string; either may decode as null.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class ButtonDto(
    @Json(name = "name") val name: String?,
    @Json(name = "buttonUrl") val buttonUrl: String?,
)
