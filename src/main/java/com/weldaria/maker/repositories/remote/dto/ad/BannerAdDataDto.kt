package com.weldaria.maker.repositories.remote.dto.ad

import tq.k_2

/**
 * formats is the only field declared non-null; position and closeable may be absent.
 */
data class BannerAdDataDto(
    @k_2(name = "position") val position: String?,
    @k_2(name = "formats") val formats: List<BannerDataFormatDto>,
    @k_2(name = "closeable") val closeable: Boolean?
)
