/*
 * Pairs a nullable total count with a nullable list of AdDataDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.ad

import com.squareup.moshi.Json

data class AdDataTotalDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<AdDataDto>?
)
