package com.weldaria.maker.repositories.remote.dto.search.galleries

import tq.k_2

/**
 * Both fields are nullable and nothing ties total to the size of data.
 */
data class GalleriesSearchInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<GalleriesSearchDto>?
)
