/*
 * Holds a collection call-to-action with a link, page, source and optional image, all nullable and
 * mapped from JSON by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class CustomCollectionCTADto(
    @Json(name = "url")
    val url: String?,
    @Json(name = "page")
    val page: String?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "source")
    val source: String?,
)
