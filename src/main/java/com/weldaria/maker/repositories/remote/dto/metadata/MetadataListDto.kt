package com.weldaria.maker.repositories.remote.dto.metadata

import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import tq.k_2

/**
 * Both fields are nullable, so an absent total or data list reaches callers as null, not zero or
 * empty.
 */
data class MetadataListDto(
        @k_2(name = "total")
        val total: Int?,
        @k_2(name = "data")
        val data: List<MetadataDto>?
)
