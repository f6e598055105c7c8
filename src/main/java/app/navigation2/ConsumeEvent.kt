/*
 * Do-nothing callback that takes a Player2, for slots that need one.
 */
package app.navigation2

import app.rugby.position.Player2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ConsumeEvent : Lambda<Unit>(1), Function1<Player2, Unit> {
    override fun invoke(p1: Player2) {}
}
