package com.weldaria.maker.repositories.remote.dto.players.match

import tq.k_2

/**
 * Pairs one game id with its broadcasters; either may be null.
 */
data class BroadcastersMatchDto(
    @k_2(name = "gameId") val gameId: String?,
    @k_2(name = "broadcasters") val broadcasters: List<BroadcastersDto>?
)
