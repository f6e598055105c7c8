/*
 * Pairs a total count with a nullable list of QuaviLorDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

data class QuaviLorPetitionDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<QuaviLorDto>?
)
