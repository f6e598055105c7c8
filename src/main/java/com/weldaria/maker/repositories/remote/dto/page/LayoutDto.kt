package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.config.ConfigDto
import tq.k_2

/**
 * grids is the only field that is neither nullable nor defaulted; metadataCollection falls back to
 * an empty list rather than null.
 */
data class LayoutDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "branding") val branding: BrandingsDto?,
    @k_2(name = "config") val config: ConfigDto?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "subtype") val subtype: String?,
    @k_2(name = "grids") val grids: List<GridDto>,
    @k_2(name = "metadataCollection") val metadataCollection: List<MetadataDto> = emptyList()
)
