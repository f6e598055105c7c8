package numbers

import app.ui.utils.StatsUtils.divideOrNull
import app.ui.utils.StatsUtils.isFiniteFloat

/** A stat that can be shown: present and finite. */
fun Float?.isValidOrDouble(): Boolean = isFiniteFloat(this)

/** The per-match figure: this stat over the games, null when either is missing or the games are 0. */
fun Float?.divideBy(games: Float?): Float? = divideOrNull(this, games)
