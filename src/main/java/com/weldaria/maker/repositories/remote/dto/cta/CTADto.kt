/*
 * Moshi builds this from JSON: six string keys map directly, while "image" and "page" are decoded
 * through the nested ImageDto and PageConfigDto; any absent or null key leaves its field null.
 */
package com.weldaria.maker.repositories.remote.dto.cta

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.squareup.moshi.Json

data class CTADto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "button") val button: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "page") val page: PageConfigDto?
)
