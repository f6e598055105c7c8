/*
 * Holds profile screen settings from JSON: a message, its translations keyed by string, and a
 * background image.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * The image property is filled from the JSON key imageBackground.
 */
data class AppProfileScreenDto(
    @Json(name = "message") val message: String?,
    @Json(name = "translations") val translations: Map<String, TranslationDto>?,
    @Json(name = "imageBackground") val image: ImageDto?,
    @Json(name = "hasMessage") val hasMessage: Boolean?
)
