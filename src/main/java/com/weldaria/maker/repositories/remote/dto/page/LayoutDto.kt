/*
 * Moshi-mapped page layout carrying identity, branding, config, type, subtype, its grids and a
 * list of metadata entries.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.config.ConfigDto
import com.squareup.moshi.Json

/**
 * Only grids is non-null with no default, so Moshi's Kotlin adapter rejects JSON without it, while
 * an absent metadataCollection becomes an empty list.
 */
data class LayoutDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "branding") val branding: BrandingsDto?,
    @Json(name = "config") val config: ConfigDto?,
    @Json(name = "type") val type: String?,
    @Json(name = "subtype") val subtype: String?,
    @Json(name = "grids") val grids: List<GridDto>,
    @Json(name = "metadataCollection") val metadataCollection: List<MetadataDto> = emptyList()
)
