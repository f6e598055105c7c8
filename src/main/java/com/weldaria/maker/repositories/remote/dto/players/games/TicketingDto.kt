package com.weldaria.maker.repositories.remote.dto.players.games

import tq.k_2

/**
 * A missing buttons key yields null, not an empty list.
 */
data class TicketingDto(
    @k_2(name = "urlTarget")
    val urlTarget: String?,
    @k_2(name = "buttons")
    val buttons: List<ButtonDto>?
)
