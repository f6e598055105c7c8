/*
 * Holds colors for a gallery header, decoded from config JSON as nullable strings: category, date
 * and title text, plus the pill's text and background.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

data class HeaderGalleryDto(
    @JsonName(name = "categoryColor") val categoryColor: String?,
    @JsonName(name = "dateColor") val dateColor: String?,
    @JsonName(name = "pillBackgroundColor") val pillBackgroundColor: String?,
    @JsonName(name = "pillColor") val pillColor: String?,
    @JsonName(name = "titleColor") val titleColor: String?
)
