package com.weldaria.maker.repositories.remote.dto.languages

import tq.k_2

/**
 * Nothing ties total to the size of data; either may be null.
 */
data class LanguageResponseDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<LanguageDto>?
)
