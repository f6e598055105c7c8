/*
 * Pairs a player list with a total count; nothing here keeps them equal.
 */
package app.football.players

data class Squad(
    val total: Int,
    val data: List<Player2>
)
