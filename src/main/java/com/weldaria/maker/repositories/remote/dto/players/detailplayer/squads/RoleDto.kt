package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

import tq.k_2

/**
 * All three fields are nullable, and type is an unchecked plain string.
 */
data class RoleDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "type") val type: String?
)
