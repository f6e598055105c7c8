/*
 * Maps each matches carousel layout to its string key.
 */
package app.matches.module

enum class MatchesCarouselKey(val key: String){
    CARDS("carousel"),
    LIST("featured_next_games"),
    FEATURED("featured_previous_games"),
    MINI_CARROUSEL("carousel_mini")
}
