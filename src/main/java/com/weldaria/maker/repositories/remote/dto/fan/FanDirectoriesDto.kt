package com.weldaria.maker.repositories.remote.dto.fan

import com.squareup.moshi.Json

/**
 * A page of the fan directory: total counts every match, data holds this page only.
 */
data class FanDirectoriesDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<FenlaVelDto>?
)
