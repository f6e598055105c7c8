package app.rugby.lineup

import app.rugby.position.Player2

/**
 * A team's fifteen starters by place on the field: the eight forwards in three rows and the seven
 * backs. Inside each Pair and Triple the players go left, middle, right.
 */
data class Lineup(
    val forwards: Forwards,
    val backs: Backs,
) {
    data class Forwards(
        val firstRow: Triple<Player2, Player2, Player2>,
        val secondRow: Pair<Player2, Player2>,
        val backRow: Triple<Player2, Player2, Player2>,
    )

    data class Backs(
        val scrumHalf: Player2,
        val flyHalf: Player2,
        val innerCentre: Player2,
        val outerCentre: Player2,
        val outerBacks: Triple<Player2, Player2, Player2>,
    )
}
