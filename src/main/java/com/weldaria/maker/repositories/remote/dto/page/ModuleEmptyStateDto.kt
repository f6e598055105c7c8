/*
 * Holds an image, title, subtitle and button read from JSON by Moshi, each nullable so a missing
 * key decodes to null.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import com.squareup.moshi.Json

data class ModuleEmptyStateDto(
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "button")
    val button: ButtonDto?
)
