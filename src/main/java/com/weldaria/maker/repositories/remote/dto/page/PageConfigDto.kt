/*
 * Moshi shape of one page's configuration as received from the remote source. Every scalar and
 * nested object is nullable, while the two lists default to empty.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.config.ConfigDto
import com.squareup.moshi.Json

/**
 * grids and metadataCollection are non-null, so readers need no null check. Their empty defaults
 * fill in for a missing key only when the Moshi adapter honours Kotlin default values.
 */
data class PageConfigDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "branding") val branding: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "config") val config: ConfigDto?,
    @Json(name = "type") val type: String?,
    @Json(name = "subtype") val subtype: String?,
    @Json(name = "grids") val grids: List<GridDto> = emptyList(),
    @Json(name = "metadataCollection") val metadataCollection: List<MetadataDto> = emptyList(),
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "accessControl") val accessControl: AccessControlDto?,
)
