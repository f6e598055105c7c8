/*
 * A callback that accepts a Player2 and does nothing with it.
 */
package app.navigation2

import app.rugby.position.Player2

class IgnoreResultAction : Function1<Player2, Unit> {
    override fun invoke(it: Player2) {

    }
}
