/*
 * Decodes nullable color strings for a list's tabs: the plain tab's text and background, and the
 * active tab's text and highlight.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

/**
 * The JSON key is fixed in each annotation, so renaming a property does not change what it reads.
 */
data class ListDto(
    @JsonName(name = "tabActiveColor") val tabActiveColor: String?,
    @JsonName(name = "tabActiveHighlightColor") val tabActiveHighlightColor: String?,
    @JsonName(name = "tabBackgroundColor") val tabBackgroundColor: String?,
    @JsonName(name = "tabColor") val tabColor: String?
)
