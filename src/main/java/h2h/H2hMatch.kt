/*
 * Groups a played-game count, five integer lists and a list of Match values.
 */
package h2h

import app.match.Match

data class H2hMatch(
    val playedGames: Int,
    val homeGamesWon: List<Int>,
    val awayGamesWon: List<Int>,
    val wonGames: List<Int>,
    val lostGames: List<Int>,
    val drawnGames: List<Int>,
    val lastGames: List<Match>,
)
