/*
 * Shared no-op player callback that accepts each Player2 and discards it.
 */
package app.navigation2

import app.rugby.position.Player2

internal object IgnorePlayerEventHandler : (Player2) -> Unit {
    override fun invoke(it: Player2) = Unit
}
