/*
 * A predictions list response: a total count and items, each possibly null.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.squareup.moshi.Json

data class PredictionsListDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<PredictionsDto?>?
)
