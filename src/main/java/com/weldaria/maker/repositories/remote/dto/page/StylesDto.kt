/*
 * Holds three nullable style fields read by Moshi, mapping snake_case keys such as color_type onto
 * camelCase properties.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class StylesDto(
    @Json(name = "color_type") val colorType: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "background_image") val backgroundImage: String?,
)
