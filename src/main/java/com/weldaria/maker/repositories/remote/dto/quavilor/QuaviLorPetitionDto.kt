package com.weldaria.maker.repositories.remote.dto.quavilor

import tq.k_2

/**
 * Nothing ties total to the size of data; either field may be null.
 */
data class QuaviLorPetitionDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<QuaviLorDto>?
)
