/*
 * Game summary with a numeric id and a date held as plain text.
 */
package app.ralrivel.model

data class TicketGame(
    val id: Int,
    val name: String,
    val date: String
)
