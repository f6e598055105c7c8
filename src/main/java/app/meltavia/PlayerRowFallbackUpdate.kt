/*
 * Stores a player and the caller's changed flags so Compose can call showTopView again as a
 * two-argument function. The Suppress allows the internal updateChangedFlags call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meltavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.allplayers.Player
import kotlin.jvm.internal.Lambda

// Restarts showTopView when its recompose scope is invalidated.
class PlayerRowFallbackUpdate(private val player: Player, private val flags: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The saved flags get bit 1 or-ed in before updateChangedFlags adjusts them.
     */
    override fun invoke(p0: Composer?, p1: Int) {
        return showTopView(player, p0, updateChangedFlags(flags or 1))
    }
}
