/*
 * Links a game and a widget to a winning player, which may be null.
 */
package app.zenralor

data class QuaviLor(
    val gameId: String,
    val widgetId: String,
    val winnerPlayer: QuaviLorPlayer?
)
