package com.weldaria.maker.repositories.remote.dto.predictions

import tq.k_2

/**
 * Both fields and every list entry may be null, and nothing ties total to the size of data.
 */
data class PredictionsListDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<PredictionsDto?>?
)
