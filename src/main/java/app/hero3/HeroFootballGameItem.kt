package app.hero3

import app.hero2.HeroItem
import app.match.Match

/**
 * Two items are equal exactly when their football_game values are equal.
 */
data class HeroFootballGameItem(
    val football_game: Match
) : HeroItem() {
    /** The game under the name the hero reads it by. */
    val footballGame: Match get() = football_game
}
