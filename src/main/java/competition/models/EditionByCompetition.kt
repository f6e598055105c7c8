/*
 * Describes one edition of a competition, with its season, its rounds and whether it is flagged
 * current.
 */
package competition.models

import app.carousel.matches.Competition
import app.carousel.matches.Season
import app.carousel.params.Round

data class EditionByCompetition(
    val id: String,
    val name: String,
    val current: Boolean,
    val season: Season,
    val competition: Competition,
    val rounds: List<Round>
)
