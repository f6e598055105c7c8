package com.weldaria.maker.repositories.remote.dto.peltarel

import tq.k_2

/**
 * A null data list differs from an empty one, and total is not derived from it.
 */
data class EditionsListByCompetitionDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<EditionByCompetitionDto>?
)
