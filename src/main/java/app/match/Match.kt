/*
 * Holds one match as an immutable record: identity, competition context, venue, the two TeamMatch
 * sides with their scores and formations, period, referees, broadcasters and ticketing. Nothing
 * here computes values, so every field, winnerTeam included, is set by whoever builds the match.
 */
package app.match

import broadcasters.Broadcaster
import app.carousel.matches.Competition
import app.carousel.matches.Edition
import app.carousel.matches.Gameweek
import app.carousel.matches.Period2
import app.carousel.matches.Season
import app.carousel.matches.Ticketing
import app.stadium.model.Venue
import app.team.Group
import events2.EventsData

/**
 * Date, time and attendance stay as unparsed strings, and the scorer lists are nullable, so null
 * can mean something different from an empty list.
 */
data class Match(
    val id: String,
    val slug: String,
    val season: Season,
    val competition: Competition,
    val edition: Edition,
    val gameweek: Gameweek,
    val group: Group,
    val venue: Venue,
    val homeTeam: TeamMatch,
    val awayTeam: TeamMatch,
    val winnerTeam: TeamMatch,
    val homeScore : Int,
    val awayScore : Int,
    val homeFormation : String,
    val awayFormation : String,
    val period: Period2,
    val enabledLayout: Boolean,
    val date: String,
    val time: String,
    val referees: List<RefereeAssignment>,
    val broadcasters: List<Broadcaster>,
    val name: String,
    val shortName: String,
    val attendance : String,
    val homeScorers : List<EventsData>?,
    val awayScorers : List<EventsData>?,
    val ticketing: Ticketing,
    val venueAreaId: String,
    val venueName: String,
    val wscTags: List<String>
)
