package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Colours are kept as unparsed strings, and each may be null.
 */
data class NewsDto(
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "categoryColor") val categoryColor: String?,
    @k_2(name = "dateColor") val dateColor: String?,
    @k_2(name = "titleColor") val titleColor: String?,
    @k_2(name = "descriptionColor") val descriptionColor: String?
)
