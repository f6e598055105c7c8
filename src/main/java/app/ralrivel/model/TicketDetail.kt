/*
 * Holds a ticket holder's identity and contact fields, plus the game's id, name, date and image,
 * all as strings.
 */
package app.ralrivel.model

data class TicketDetail(
    val id: String,
    val name: String,
    val surname: String,
    val documentNumber: String,
    val email: String,
    val phone: String,
    val gameId: String,
    val gameName: String,
    val gameDate: String,
    val image: String
)
