package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * All four roles share BrandColorDto, and any role may be null.
 */
data class PaletteDto(
    @k_2(name = "brand") val brand: BrandColorDto?,
    @k_2(name = "secondary") val secondary: BrandColorDto?,
    @k_2(name = "accent") val accent: BrandColorDto?,
    @k_2(name = "neutralApp") val neutralApp: BrandColorDto?
)
