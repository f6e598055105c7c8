/*
 * Unlike total, data is non-nullable, so a null or missing list fails decoding.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json

data class StadiumFAQSListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<StadiumFAQSDto>
)
