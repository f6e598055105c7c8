/*
 * Decodes nullable color strings for a hero's pagination: the plain color, and the active item's
 * text and background colors.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

data class HeroDto(
    @JsonName(name = "paginationActiveBackgroundColor") val paginationActiveBackgroundColor: String?,
    @JsonName(name = "paginationActiveColor") val paginationActiveColor: String?,
    @JsonName(name = "paginationColor") val paginationColor: String?
)
