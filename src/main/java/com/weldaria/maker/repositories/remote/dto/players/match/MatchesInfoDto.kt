package com.weldaria.maker.repositories.remote.dto.players.match

import tq.k_2

/**
 * total is independent of data's size; either may be null.
 */
data class MatchesInfoDto (
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<MatchDto>?
)
