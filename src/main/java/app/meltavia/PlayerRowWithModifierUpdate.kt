/*
 * Stores a player, a modifier and the caller's flags so Compose can call showBottomView again as a
 * two-argument function. The Suppress allows the internal updateChangedFlags call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meltavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.allplayers.Player
import kotlin.jvm.internal.Lambda

// Restarts showBottomView when its recompose scope is invalidated.
class PlayerRowWithModifierUpdate(private val player: Player, private val modifier: Modifier, private val flags: Int, private val `$force`: Int) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The changed flags get bit 1 or-ed in and pass through updateChangedFlags, while `$force` is
     * handed over unchanged on every restart.
     */
    override fun invoke(p0: Composer?, p1: Int) {
        return showBottomView(player, modifier, p0, updateChangedFlags(flags or 1), `$force`)
    }
}
