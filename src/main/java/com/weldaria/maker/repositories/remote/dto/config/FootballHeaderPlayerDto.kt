package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Colors stay raw strings; parsing them and handling bad or null values is left to callers.
 */
data class FootballHeaderPlayerDto(
    @k_2(name = "linkColor") val linkColor: String?,
    @k_2(name = "nameColor") val nameColor: String?,
    @k_2(name = "numberColor") val numberColor: String?,
    @k_2(name = "positionColor") val positionColor: String?,
    @k_2(name = "socialColor") val socialColor: String?,
    @k_2(name = "statTitleColor") val statTitleColor: String?,
    @k_2(name = "statValueColor") val statValueColor: String?
)
