/*
 * Pairs a total count with a nullable list of gameweeks.
 */
package competition.models

import app.carousel.matches.Gameweek

data class GameWeekList(
    val total: Int,
    val data: List<Gameweek>?
)
