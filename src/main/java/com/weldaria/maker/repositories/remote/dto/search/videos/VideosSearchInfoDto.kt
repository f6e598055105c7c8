/*
 * Wraps a video search page: a total count and its VideosSearchDto entries, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.search.videos

import com.squareup.moshi.Json

data class VideosSearchInfoDto(

    @Json(name = "total")
    val total: Int?,

    @Json(name = "data")
    val data: List<VideosSearchDto>?
)
