/*
 * Immutable id-and-name pair for a street type, with generated toString and equality.
 */
package app.ralrivel.model

data class StreetType(
    val id: String,
    val name: String
)
