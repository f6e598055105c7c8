package com.weldaria.maker.repositories.remote.dto.sponsors

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * One sponsor of the unpaged sponsors list (a JSON array of these).
 */
data class SponsorsListDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "format") val format: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "url") val url: String?,
    @Json(name = "position") val position: Int?
)
