/*
 * A shared Player2 callback that ignores its argument and does nothing.
 */
package app.navigation2

import app.rugby.position.Player2

internal object NoOpInputConsumer : Function1<Player2, Unit> {
    override fun invoke(it: Player2) { }
}
