package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Entries are TicketGameDto, not TicketDto; total and data may each be null.
 */
data class RalriVelTicketListDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<TicketGameDto>?
)
