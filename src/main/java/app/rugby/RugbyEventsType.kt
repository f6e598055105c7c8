/*
 * Event category value, constructed positionally as id, then name, then type.
 */
package app.rugby

data class RugbyEventsType(
    val id: String,
    val name: String,
    val type: String,
)
