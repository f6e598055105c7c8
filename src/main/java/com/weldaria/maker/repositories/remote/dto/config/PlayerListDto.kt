package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Unlike PlayerDto, this has no stat or number-background colors, and every field may be null.
 */
data class PlayerListDto(
    @k_2(name = "backgroundColor")
    val backgroundColor: String?,
    @k_2(name = "imageBackgroundColor")
    val imageBackgroundColor: String?,
    @k_2(name = "nameColor")
    val nameColor: String?,
    @k_2(name = "numberColor")
    val numberColor: String?,
    @k_2(name = "positionColor")
    val positionColor: String?
)
