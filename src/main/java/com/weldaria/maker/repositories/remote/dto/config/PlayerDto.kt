package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Every color field is a nullable String, so callers need a fallback for each value that comes
 * back null.
 */
data class PlayerDto(
    @k_2(name = "backgroundColor")
    val backgroundColor: String?,
    @k_2(name = "imageBackgroundColor")
    val imageBackgroundColor: String?,
    @k_2(name = "nameColor")
    val nameColor: String?,
    @k_2(name = "numberBackgroundColor")
    val numberBackgroundColor: String?,
    @k_2(name = "numberColor")
    val numberColor: String?,
    @k_2(name = "positionColor")
    val positionColor: String?,
    @k_2(name = "statTitleColor")
    val statTitleColor: String?,
    @k_2(name = "statValueColor")
    val statValueColor: String?
)
