/*
 * A shared callback that accepts a game and does nothing, passed where game clicks should have no
 * effect.
 */
package app.peltarel.classification

import app.carousel.matches.GamesItem

object NoOpClassificationCallback : (GamesItem) -> Unit {
    override fun invoke(p1: GamesItem) {}
}
