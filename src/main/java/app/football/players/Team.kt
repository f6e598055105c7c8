/*
 * Holds a club's identity, contact, venue, imagery and statistics, and offers three helpers over
 * those fields. The Factory builds a named entry with the fixed id "AllClubsId" and slug
 * "all-clubs", other text empty, lists empty and flags false. getShortLabel picks an image URL by
 * falling back through non-empty sources, and getNameByLength maps a NameLength choice to one of
 * four name fields.
 */
package app.football.players

import app.football.model.Image
import app.football.model.Thumbnails
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.stadium.model.Venue
import app.stats.TeamStats
import player.Gender

data class Team(
    val id: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val street: String,
    val postalCode: String,
    val venue: Venue,
    val foundationDate: String,
    val shield: String,
    val slug: String,
    val shieldUrl: String?,
    val image: Image,
    val teamMaster: String?,
    val mainTeam: Boolean?,
    val gender: Gender,
    val headerImage: Image,
    val streakGame: List<String>,
    val stats: List<TeamStats>,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val venueAreaId: String,
    val venueName: String,
    val colorAccent: String,
    val ownTeam: Boolean,
    val isClickable: Boolean,
    val wscTags: List<String>
) {
    companion object Factory {
        /**
         * The given name fills name, shortName, nickname and displayName, so
         * placeholder("All").getNameByLength(x) returns "All" for every x; mainTeam is null rather
         * than false.
         */
        fun placeholder(name: String): Team {
            return Team(
                id = "AllClubsId",
                name = name,
                shortName = name,
                nickname = name,
                displayName = name,
                street = "",
                postalCode = "",
                venue = Venue("", "", ""),
                foundationDate = "",
                shield = "",
                slug = "all-clubs",
                shieldUrl = "",
                image = Image("", "", "", "", Thumbnails("","")),
                teamMaster = "",
                mainTeam = null,
                gender = Gender("","",""),
                headerImage = Image("", "", "", "", Thumbnails("","")),
                streakGame = emptyList(),
                stats = emptyList(),
                webPageUrl = "",
                facebookUrl = "",
                twitterUrl = "",
                instagramUrl = "",
                venueAreaId = "",
                venueName = "",
                colorAccent = "",
                ownTeam = false,
                isClickable = false,
                wscTags = emptyList()
            )
        }
    }
    // Small image URL, falling back to the shield and then to the shield URL.
    fun getShortLabel():String = this.image.resolveImageUrl(WallpaperSize.SMALL).ifEmpty { shield.ifEmpty { shieldUrl ?: ""  } }


    /**
     * The when has no else branch, so it compiles only while every NameLength value has a branch;
     * ACRONYM reads displayName and REGULAR reads nickname, so the result's length depends on how
     * those fields were filled.
     */
    fun getNameByLength(length:NameLength) =
        when(length){
            NameLength.ACRONYM -> displayName
            NameLength.SHORT -> shortName
            NameLength.REGULAR -> nickname
            NameLength.LONG -> name

        }
}
