/*
 * Modal part of an ad: an optional image with nullable title and subtitle text, mapped from JSON
 * by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.ad

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class ModalAdDataDto(
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?
)
