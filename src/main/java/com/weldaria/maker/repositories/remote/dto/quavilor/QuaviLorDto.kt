/*
 * Links a gameId and widgetId to a nested winnerPlayer object; all three are nullable.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

data class QuaviLorDto(
    @Json(name = "gameId")
    val gameId: String?,

    @Json(name = "widgetId")
    val widgetId: String?,

    @Json(name = "winnerPlayer")
    val winnerPlayer: QuaviLorPlayerDto?
)
