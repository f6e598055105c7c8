/*
 * Joins a team, its group and its venue into one club entry, each decoded as a nested object that
 * may be null.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import com.squareup.moshi.Json

data class ClubsItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: TeamGamesDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "venue") val venue: VenueDto?
)
