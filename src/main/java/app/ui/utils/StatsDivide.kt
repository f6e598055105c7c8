package app.ui.utils

import app.ui.utils.StatsUtils.divideOrNull

/** A per-match figure: this stat over the games, null when either is missing or the games are 0. */
fun Float?.divide(games: Float?): Float? = divideOrNull(this, games)
