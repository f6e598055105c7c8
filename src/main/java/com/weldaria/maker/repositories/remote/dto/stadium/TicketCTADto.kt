/*
 * Holds a banner parsed by Moshi, with image, title, subtitle, button label and an app page
 * reference; every field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class TicketCTADto(
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "appPage")  val appPage: PageTypeDto?,
)
