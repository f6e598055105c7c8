/*
 * Pairs a nullable total with the galleries under data, a list that is not nullable.
 */
package com.weldaria.maker.repositories.remote.dto.gallery

import com.squareup.moshi.Json

data class GalleryListDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<GalleryDto>,
)
