package com.weldaria.maker.repositories.remote.dto.teams

import tq.k_2

/**
 * Only data is non-null; total may be null and is separate from data.size.
 */
data class TeamDtoList(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<TeamDto>,
)
