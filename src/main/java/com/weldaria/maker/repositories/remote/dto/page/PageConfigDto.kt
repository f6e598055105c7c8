package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.config.ConfigDto
import tq.k_2

/**
 * Every field except grids and metadataCollection is nullable. Those two default to empty lists
 * when not passed to the constructor, so callers can iterate them without a null check.
 */
data class PageConfigDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "branding") val branding: String?,
    @k_2(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @k_2(name = "config") val config: ConfigDto?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "subtype") val subtype: String?,
    @k_2(name = "grids") val grids: List<GridDto> = emptyList(),
    @k_2(name = "metadataCollection") val metadataCollection: List<MetadataDto> = emptyList(),
    @k_2(name = "publishedAt") val publishedAt: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "accessControl") val accessControl: AccessControlDto?,
)
