/*
 * Holds one club entry by id, with optional team, group and venue data.
 */
package competition.models

import app.carousel.matches.TeamGames
import app.stadium.model.Venue
import app.team.Group

data class ClubsItem(
    val id: String,
    val team: TeamGames?,
    val group: Group?,
    val venue: Venue?
)
