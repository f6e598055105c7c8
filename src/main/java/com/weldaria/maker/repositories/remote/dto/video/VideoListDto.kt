/*
 * Holds a list of videos with an optional total, and a null data list fails parsing.
 */
package com.weldaria.maker.repositories.remote.dto.video

import com.squareup.moshi.Json

class VideoListDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<VideoDto>
)
