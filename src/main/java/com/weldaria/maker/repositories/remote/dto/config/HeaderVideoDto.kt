/*
 * Decodes the same three nullable color strings as the news header, here for a video header.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

data class HeaderVideoDto(
    @JsonName(name = "categoryColor") val categoryColor: String?,
    @JsonName(name = "dateColor") val dateColor: String?,
    @JsonName(name = "titleColor") val titleColor: String?
)
