package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * team and player are nullable, so either favourite may be unset.
 */
data class FavouritesDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "team")
    val team: String?,
    @k_2(name = "player")
    val player: String?
)
