/*
 * Pairs a nullable total count with a nullable list of RalriVelDto entries under the data key.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelInfoDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<RalriVelDto>?
)
