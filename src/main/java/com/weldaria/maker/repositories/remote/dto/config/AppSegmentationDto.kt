/*
 * Holds optional segmentation title and subtitle text that Moshi reads from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppSegmentationDto(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?
)
