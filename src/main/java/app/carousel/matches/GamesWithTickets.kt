/*
 * Pairs a game with a ticketing record that is non-null here, unlike the optional ticketing in
 * GamesItem.
 */
package app.carousel.matches

data class GamesWithTickets(
    val game: GamesItem,
    val ticketing: Ticketing
) {

}
