/*
 * Pairs a status string with the TicketGame it refers to; both values are required.
 */
package app.ralrivel.model

data class TicketStatus(
    val status: String,
    val game: TicketGame
)
