/*
 * Moshi-mapped predictor flag; a missing enabled key yields null, not false.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class PredictorDto(
    @Json(name = "enabled") val enabled: Boolean?
)
