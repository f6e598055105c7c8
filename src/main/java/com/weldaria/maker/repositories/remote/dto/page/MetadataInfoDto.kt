package com.weldaria.maker.repositories.remote.dto.page

import tq.k_2

/**
 * total and data are separate and each nullable, so callers check both.
 */
data class MetadataInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<MetadataDto>?
)
