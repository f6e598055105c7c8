/*
 * Bundles one match's season, competition, edition, group, teams, gameweek, venue and period
 * objects with its own identifiers, schedule, scores, optional ticketing and venue fields.
 */
package app.carousel.matches

import app.team.Group
import app.stadium.model.Venue
import broadcasters.Broadcaster

/**
 * Broadcasters is the only mutable property and defaults to null, so it can be set after
 * construction; because it sits in the primary constructor, changing it also changes equals and
 * hashCode.
 */
data class GamesItem(
    val season: Season,
    val competition: Competition,
    val edition: Edition,
    val group: Group,
    val homeTeam: TeamGames,
    val awayTeam: TeamGames,
    val gameweek: Gameweek,
    val venue: Venue,
    val period: Period2,
    val id: String,
    val name: String,
    val shortName: String,
    val slug: String,
    val date: String,
    val time: String,
    val enabledLayout: Boolean,
    val homeScore: Int,
    val awayScore: Int,
    val ticketing: Ticketing?,
    val venueAreaId: String,
    val venueName: String,
    var broadcasters: List<Broadcaster>? = null
) {

}
