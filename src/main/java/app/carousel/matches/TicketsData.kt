/*
 * Holds GamesWithTickets entries with a total kept separately from the list size.
 */
package app.carousel.matches

data class TicketsData(
    val total: Int,
    val data: List<GamesWithTickets>
)
