/*
 * Ties a team to a venue and a group under a separate id.
 */
package app.football.players

import app.stadium.model.Venue
import app.team.Group

data class TeamEdition(
    val id: String,
    val team: Team,
    val venue: Venue,
    val group: Group
)
