/*
 * Carries one team's identity, image, social links and recent streak, and derives a logo URL or a
 * name variant from them.
 */
package app.carousel.matches

import app.football.model.Image
import app.football.model.WallpaperSize
import app.football.players.NameLength
import app.navigation4.resolveImageUrl

data class TeamGames(
    val id: String,
    val teamMaster: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val slug: String,
    val image: Image,
    val shield: String,
    val streakGame: List<String>,
    val ownTeam: Boolean,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val colorAccent: String,
) {
    fun getLogoUrl(): String {
        // Asks for the small wallpaper-size URL; when that resolves to an empty string, the shield
        // string is returned instead.
        val logo = image.resolveImageUrl(size = WallpaperSize.SMALL)
        return logo.ifEmpty {
            shield
        }
    }

    /**
     * Each NameLength maps to exactly one field, e.g. ACRONYM yields displayName; no else branch,
     * so every enum value needs a case.
     */
    fun getNameByLength(length: NameLength): String {
        return when (length) {
            NameLength.SHORT -> shortName
            NameLength.REGULAR -> nickname
            NameLength.LONG -> name
            NameLength.ACRONYM -> displayName
        }
    }
}
