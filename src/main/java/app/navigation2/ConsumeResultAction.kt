/*
 * Accepts a player result and ignores it, doing nothing.
 */
package app.navigation2

import app.rugby.position.Player2

object ConsumeResultAction : (Player2) -> Unit {
    override fun invoke(it: Player2) {
    }
}
