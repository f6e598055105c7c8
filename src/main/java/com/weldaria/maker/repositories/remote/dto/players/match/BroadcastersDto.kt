package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * Every field is nullable, so callers must handle any missing logo variant.
 */
data class BroadcastersDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "logo") val logo: ImageDto?,
    @k_2(name = "logoBlack") val logoBlack: ImageDto?,
    @k_2(name = "logoWhite") val logoWhite: ImageDto?
)
