/*
 * Pairs a referee with a RoleDto read from the same JSON object, and either side may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.squareup.moshi.Json as JsonName

data class RefereesDto(
    @JsonName(name = "referee")
    val referee: RefereeItemDto?,

    @JsonName(name = "role")
    val role: RoleDto?
)
