/*
 * Immutable record that groups a team's names, address, venue, images, gender, web links and tag
 * lists into one value. Because it is a data class, equality, hashing and copy take every field
 * into account.
 */
package app.model2

import app.football.model.Image
import app.stadium.model.Venue

/**
 * Only shieldUrl, teamMaster and mainTeam may be null, so every other field must be supplied when
 * the record is built.
 */
data class TeamCommon(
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
    val gender: GenderCommon,
    val headerImage: Image,
    val streakGame: List<String>,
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
)
