/*
 * Immutable value holding an id, name, short name and type string.
 */
package app.carousel.matches

data class Period2(
    val id: String,
    val name: String,
    val shortName: String,
    val type: String
)
