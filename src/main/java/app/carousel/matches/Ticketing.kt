/*
 * Groups a list of ticket buttons under one urlTarget string.
 */
package app.carousel.matches

data class Ticketing(
    val urlTarget: String,
    val buttons: List<TicketButton>
)
