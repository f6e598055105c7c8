/*
 * Pairs a total count with a nullable list of MagazineDto items.
 */
package com.weldaria.maker.repositories.remote.dto.magazine

import com.squareup.moshi.Json

data class MagazinesDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<MagazineDto>?
)
