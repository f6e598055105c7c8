package com.weldaria.maker.repositories.remote.dto.players.games

import tq.k_2

/**
 * Both fields are nullable, so callers must handle a null id or name.
 */
data class EditionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?
)
