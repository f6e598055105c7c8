/*
 * Matches any Player2 whose id equals the target player's id.
 */
package comparator.ui.players

import app.football.players.Player2

class EqualityFilterFunction(private val target: Player2) : (Player2) -> Boolean {
    override fun invoke(p1: Player2): Boolean {
        return p1.id == target.id
    }
}
