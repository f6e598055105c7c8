package com.weldaria.maker.repositories.remote.dto.sponsors

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * A sponsor: its logo in one format (e.g. "color", "white"), its link and its place in the list.
 */
data class SponsorDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "format") val format: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "url") val url: String?,
    @Json(name = "position") val position: Int?
)
