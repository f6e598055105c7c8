package app.peltavio.playerlist

import app.rugby.position.Player2

/**
 * One row of the lineups list view: the home and the away player with the same shirt number, id
 * being the number shown between them. hidePlayer marks a row of substitutes, drawn under its own
 * heading after the starters.
 */
data class PlayerListItem(
    val homePlayer: Player2,
    val awayPlayer: Player2,
    val hidePlayer: Boolean = false,
    val id: String,
)
