package com.weldaria.maker.repositories.remote.dto.news

import tq.k_2

/**
 * Unlike total, data is non-null, so a missing list cannot pass as null here.
 */
data class NewsDtoList(
        @k_2(name = "total")
        val total: Int?,
        @k_2(name = "data")
        val data: List<NewsDto>
)
