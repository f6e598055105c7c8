/*
 * Decodes nullable category, date and title color strings for a news header from config JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

data class HeaderNewsDto(
    @JsonName(name = "categoryColor") val categoryColor: String?,
    @JsonName(name = "dateColor") val dateColor: String?,
    @JsonName(name = "titleColor") val titleColor: String?
)
