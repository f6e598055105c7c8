package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Five nullable colour strings; none is validated or defaulted here.
 */
data class TopBarDto(
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "borderBottomColor") val borderBottomColor: String?,
    @k_2(name = "iconColor") val iconColor: String?,
    @k_2(name = "textColor") val textColor: String?,
    @k_2(name = "arrowColor") val arrowColor: String?,
)
