package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * All four colors are nullable strings and are not parsed here.
 */
data class FootballStandingsFullDto(
    @k_2(name = "activeBackgroundColor") val activeBackgroundColor: String?,
    @k_2(name = "activeTextColor") val activeTextColor: String?,
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "textColor") val textColor: String?
)
