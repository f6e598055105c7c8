package com.weldaria.maker.repositories.remote.dto.events

import tq.k_2

/**
 * Nothing ties total to data.size, and either one may be null.
 */
data class NextEventsDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<NextEventDto>?
)
