/*
 * Bundles one edition of a team with its season, competition and group.
 */
package app.team

import app.carousel.matches.Competition
import app.carousel.matches.Season

data class TeamEdition(
    val id: String,
    val name: String,
    val season: Season,
    val competition: Competition,
    val group: Group,
)
