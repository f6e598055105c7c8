package com.weldaria.maker.repositories.remote.dto.page

import tq.k_2

/**
 * Annotated names are snake_case while properties are camelCase; color and image values stay raw,
 * unvalidated strings.
 */
data class StylesDto(
    @k_2(name = "color_type") val colorType: String?,
    @k_2(name = "background_color") val backgroundColor: String?,
    @k_2(name = "background_image") val backgroundImage: String?,
)
