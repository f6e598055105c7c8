/*
 * Handler that accepts any GamesItem and ignores it.
 */
package app.peltarel.matches

import app.carousel.matches.GamesItem

object NoOpItemHandler : Function1<GamesItem, Unit> {

    override fun invoke(gamesItem: GamesItem) {
        // Intentionally left blank
    }
}
