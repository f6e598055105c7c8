/*
 * Carries one team's data inside a match response, read by Moshi with each property bound to the
 * JSON key named in its annotation. Every property is nullable, so code that reads it must handle
 * absent values. The companion gives a fully filled instance for code that needs one without
 * parsing.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.squareup.moshi.Json as JsonName

data class TeamMatchDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "teamMaster")
    val teamMaster: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "shortName")
    val shortName: String?,
    @JsonName(name = "nickname")
    val nickname: String?,
    @JsonName(name = "displayName")
    val displayName: String?,
    @JsonName(name = "slug")
    val slug: String?,
    @JsonName(name = "image")
    val image: ImageDto?,
    @JsonName(name = "shield")
    val shield: String?,
    @JsonName(name = "shieldUrl")
    val shieldUrl: String?,
    @JsonName(name = "streakGame")
    val streakGame: List<String>?,
    @JsonName(name = "ownTeam")
    val ownTeam: Boolean?,
    @JsonName(name = "webPageUrl")
    val webPageUrl: String?,
    @JsonName(name = "facebookUrl")
    val facebookUrl: String?,
    @JsonName(name = "twitterUrl")
    val twitterUrl: String?,
    @JsonName(name = "instagramUrl")
    val instagramUrl: String?,
    @JsonName(name = "colorAccent")
    val colorAccent: String?,
    @JsonName(name = "isClickable")
    val isClickable: Boolean?
) {
    companion object {
        /**
         * Returns a new instance on each call with no null field: empty strings, an empty
         * streakGame list, both flags false, and an ImageDto holding a ThumbnailsDto.
         */
        fun getTeamMatchDtoMock(): TeamMatchDto {
            // Arguments are positional, so reordering or inserting String constructor parameters
            // would shift these values onto other fields with no compile error.
            return TeamMatchDto("",
                "",
                "",
                "",
                "",
                "",
                "",
                ImageDto("","","","", ThumbnailsDto("","")),
                "",
                "",
                emptyList(),
                false,
                "",
                "",
                "",
                "",
                "",
                false
            )
        }
    }
}
