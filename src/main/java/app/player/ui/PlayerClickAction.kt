/*
 * Wraps a player and a callback as a no-argument click handler that passes that player.
 */
package app.player.ui

import app.rugby.position.Player2

class PlayerClickAction(val onClick: (Player2) -> Unit, val player: Player2) : () -> Unit {
    override fun invoke() {
        onClick(player)
    }
}
