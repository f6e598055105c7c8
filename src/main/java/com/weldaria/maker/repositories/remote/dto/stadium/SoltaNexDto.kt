/*
 * Describes an image card with title, description and a page reference; all four fields are
 * nullable and Moshi-mapped.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class SoltaNexDto(
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "page") val page: PageTypeDto?
)
