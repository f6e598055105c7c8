package com.weldaria.maker.repositories.remote.dto.peltarel

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import tq.k_2

/**
 * source is a plain string; nothing here limits which values it takes.
 */
data class CompetitionListDto(
    @k_2(name = "source") val source: String?,
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<CompetitionDto>?,
)
