/*
 * Describes one branding entry: an id, a name, three optional logo images as ImageDto, a default
 * flag, a nested PaletteDto and a color style string, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class BrandingsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "logo") val logo: ImageDto?,
    @Json(name = "logoBlack") val logoBlack: ImageDto?,
    @Json(name = "logoWhite") val logoWhite: ImageDto?,
    @Json(name = "default") val default: Boolean?,
    @Json(name = "palette") val palette: PaletteDto?,
    @Json(name = "colorStyleApp") val colorStyleApp: String?
)
