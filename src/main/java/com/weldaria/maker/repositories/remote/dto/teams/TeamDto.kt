/*
 * Describes the JSON shape of one team for Moshi to read and write. Each constructor parameter
 * carries an @Json name equal to its own, so renaming a Kotlin property leaves the JSON key
 * unchanged. Nested objects go to VenueDto, ImageDto (used for both image and headerImage),
 * GenderDto and lists of TeamStatsDto, each parsed by its own adapter.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto
import com.squareup.moshi.Json

/**
 * Every property is nullable and has no default, so a key that is absent or null in the payload
 * gives null instead of a parse failure. Callers must null-check each field, including the Boolean
 * flags mainTeam, ownTeam and isClickable.
 */
data class TeamDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "foundationDate") val foundationDate: String?,
    @Json(name = "shield") val shield: String?,
    @Json(name = "shieldUrl") val shieldUrl: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "teamMaster") val teamMaster: String?,
    @Json(name = "mainTeam") val mainTeam: Boolean?,
    @Json(name = "gender") val gender: GenderDto?,
    @Json(name = "headerImage") val headerImage: ImageDto?,
    @Json(name = "streakGame") val streakGame: List<String>?,
    @Json(name = "stats") val stats: List<TeamStatsDto>?,
    @Json(name = "webPageUrl") val webPageUrl: String?,
    @Json(name = "facebookUrl") val facebookUrl: String?,
    @Json(name = "twitterUrl") val twitterUrl: String?,
    @Json(name = "instagramUrl") val instagramUrl: String?,
    @Json(name = "venueAreaId") val venueAreaId: String?,
    @Json(name = "venueName") val venueName: String?,
    @Json(name = "colorAccent") val colorAccent: String?,
    @Json(name = "ownTeam") val ownTeam: Boolean?,
    @Json(name = "isClickable") val isClickable: Boolean?,
    @Json(name = "wscTags") val wscTags: List<String>?
)
