package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto
import tq.k_2

/**
 * Every property is nullable, including id and the lists, so code reading a team must handle null
 * for any field. TeamDtoMock passes arguments by position, so adding, removing or reordering
 * parameters here shifts its values onto other fields.
 */
data class TeamDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "shortName") val shortName: String?,
    @k_2(name = "nickname") val nickname: String?,
    @k_2(name = "displayName") val displayName: String?,
    @k_2(name = "street") val street: String?,
    @k_2(name = "postalCode") val postalCode: String?,
    @k_2(name = "venue") val venue: VenueDto?,
    @k_2(name = "foundationDate") val foundationDate: String?,
    @k_2(name = "shield") val shield: String?,
    @k_2(name = "shieldUrl") val shieldUrl: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "teamMaster") val teamMaster: String?,
    @k_2(name = "mainTeam") val mainTeam: Boolean?,
    @k_2(name = "gender") val gender: GenderDto?,
    @k_2(name = "headerImage") val headerImage: ImageDto?,
    @k_2(name = "streakGame") val streakGame: List<String>?,
    @k_2(name = "stats") val stats: List<TeamStatsDto>?,
    @k_2(name = "webPageUrl") val webPageUrl: String?,
    @k_2(name = "facebookUrl") val facebookUrl: String?,
    @k_2(name = "twitterUrl") val twitterUrl: String?,
    @k_2(name = "instagramUrl") val instagramUrl: String?,
    @k_2(name = "venueAreaId") val venueAreaId: String?,
    @k_2(name = "venueName") val venueName: String?,
    @k_2(name = "colorAccent") val colorAccent: String?,
    @k_2(name = "ownTeam") val ownTeam: Boolean?,
    @k_2(name = "isClickable") val isClickable: Boolean?,
    @k_2(name = "wscTags") val wscTags: List<String>?
)
