package com.weldaria.maker.repositories.remote.dto.magazine

import tq.k_2

/**
 * Nothing ties total to the size of data; both can be null.
 */
data class MagazinesDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<MagazineDto>?
)
