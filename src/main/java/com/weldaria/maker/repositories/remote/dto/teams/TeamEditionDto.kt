package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/**
 * One team of an edition's team list: the team, the venue it plays the edition in and its group.
 */
data class TeamEditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: TeamDto?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "group") val group: GroupDto?,
)
