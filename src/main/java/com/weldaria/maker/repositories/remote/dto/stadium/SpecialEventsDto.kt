/*
 * Like ServicesDto but adds description and date; date is kept as the raw JSON String and every
 * field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class SpecialEventsDto(
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "page") val page: PageTypeDto?
)
