package com.weldaria.maker.repositories.remote.dto.quavilor

import tq.k_2

/**
 * gameId, widgetId and winnerPlayer can each be null on their own.
 */
data class QuaviLorDto(
    @k_2(name = "gameId")
    val gameId: String?,

    @k_2(name = "widgetId")
    val widgetId: String?,

    @k_2(name = "winnerPlayer")
    val winnerPlayer: QuaviLorPlayerDto?
)
