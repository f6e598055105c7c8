/*
 * Holds an edition's id and name, both empty strings by default.
 */
package app.rugby

data class RugbyEdition(
    val id: String = "",
    val name: String = ""
)
