/*
 * A service entry combining an ImageDto, a title and a PageTypeDto link, each possibly null.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class ServicesDto(
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "title") val title: String?,
    @Json(name = "page") val page: PageTypeDto?
)
