/*
 * Moshi-mapped wrapper whose single nullable field holds the predictor settings block.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class GamePlaysDto(
    @Json(name = "predictor") val predictor: PredictorDto?
)
