package com.weldaria.maker.repositories.remote.dto.page

import tq.k_2

/**
 * Total is held apart from data, so it need not match its size.
 */
data class PageConfigInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<PageConfigDto>?
)
