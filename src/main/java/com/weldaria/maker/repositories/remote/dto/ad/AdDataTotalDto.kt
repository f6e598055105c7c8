package com.weldaria.maker.repositories.remote.dto.ad

import tq.k_2

/**
 * total is its own nullable count; nothing here ties it to the size of data.
 */
data class AdDataTotalDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<AdDataDto>?
)
