package com.weldaria.maker.repositories.remote.dto.stadium

import tq.k_2

/**
 * Only data is non-null. Total is nullable and set apart from data, so it may not match the list
 * size.
 */
data class StadiumFAQSListDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<StadiumFAQSDto>
)
