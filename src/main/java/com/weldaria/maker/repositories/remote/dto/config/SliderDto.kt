package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * All colours stay nullable raw strings; nothing here parses them, so callers must handle null and
 * bad formats.
 */
data class SliderDto(
    @k_2(name = "categoryColor") val categoryColor: String?,
    @k_2(name = "paginationActiveBackgroundColor") val paginationActiveBackgroundColor: String?,
    @k_2(name = "paginationActiveColor") val paginationActiveColor: String?,
    @k_2(name = "paginationColor") val paginationColor: String?,
    @k_2(name = "titleColor") val titleColor: String?,
    @k_2(name = "counterColor") val counterColor: String?,
    @k_2(name = "counterBackgroundColor") val counterBackgroundColor: String?

)
