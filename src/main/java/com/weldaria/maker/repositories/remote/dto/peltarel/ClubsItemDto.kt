package com.weldaria.maker.repositories.remote.dto.peltarel

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import tq.k_2

/**
 * Links one club entry to its team, group and venue; any of these may be null.
 */
data class ClubsItemDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "team") val team: TeamGamesDto?,
    @k_2(name = "group") val group: GroupDto?,
    @k_2(name = "venue") val venue: VenueDto?
)
