package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import tq.k_2

/**
 * Both fields are nullable, so callers must handle a missing id or name.
 */
data class PreferredFootDto (
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?
)
