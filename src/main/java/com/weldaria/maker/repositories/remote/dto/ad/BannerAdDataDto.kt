/*
 * Banner part of an ad; formats is its only non-nullable field, while position and closeable may
 * be null.
 */
package com.weldaria.maker.repositories.remote.dto.ad

import com.squareup.moshi.Json

data class BannerAdDataDto(
    @Json(name = "position") val position: String?,
    @Json(name = "formats") val formats: List<BannerDataFormatDto>,
    @Json(name = "closeable") val closeable: Boolean?
)
