package com.weldaria.maker.repositories.remote.dto.stadium

import tq.k_2

/**
 * All four fields are nullable, so callers must null-check each one.
 */
data class DocumentDataDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "type") val type: String?
)
