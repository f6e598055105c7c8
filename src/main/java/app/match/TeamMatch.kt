package app.match

import app.football.model.Image
import app.football.model.WallpaperSize
import app.football.players.NameLength
import app.navigation4.resolveImageUrl

data class TeamMatch(
    val id: String,
    val teamMaster: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val slug: String,
    val image: Image?,
    val shield: String,
    val shieldUrl: String,
    val streakGame: List<String>,
    val ownTeam: Boolean,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val colorAccent: String,
    val isClickable: Boolean,
) {
    // Falls back to the shield when no small image URL is available
    val shieldLabel: String
        get() {
            // Image is nullable: without an image the URL is empty and the shield is used.
            val defaultAltShield = image?.resolveImageUrl(WallpaperSize.SMALL) ?: ""

            // Only an empty URL falls back to shield; shieldUrl is never consulted here.
            return if (defaultAltShield.isEmpty()) shield else defaultAltShield
        }

    /**
     * REGULAR maps to nickname and ACRONYM to displayName. With no else branch, a new NameLength
     * case fails compilation until it is mapped.
     */
    fun getNameFor(length: NameLength): String {
        return when (length) {
            NameLength.SHORT -> shortName
            NameLength.REGULAR -> nickname
            NameLength.LONG -> name
            NameLength.ACRONYM -> displayName
        }
    }
}
