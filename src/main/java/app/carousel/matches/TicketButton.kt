/*
 * Immutable pair of a button name and the URL it targets.
 */
package app.carousel.matches

data class TicketButton(
    val name: String,
    val buttonUrl: String
)
