/*
 * Ticketing settings, which hold only a title string.
 */
package app.config

data class TicketingConfig(
    val title: String,
)
