/*
 * Groups four palette roles, each deserialized as a BrandColorDto, and Moshi leaves any missing
 * role null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class PaletteDto(
    @Json(name = "brand") val brand: BrandColorDto?,
    @Json(name = "secondary") val secondary: BrandColorDto?,
    @Json(name = "accent") val accent: BrandColorDto?,
    @Json(name = "neutralApp") val neutralApp: BrandColorDto?
)
