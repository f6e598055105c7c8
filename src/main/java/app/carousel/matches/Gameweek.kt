/*
 * Identifies a gameweek by id, names and week number, linked to its round.
 */
package app.carousel.matches

data class Gameweek(
    val id: String,
    val name: String,
    val shortName: String,
    val week: Int,
    val round: GameWeekRound
)
