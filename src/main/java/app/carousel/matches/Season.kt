/*
 * Immutable value pairing a season id with its name.
 */
package app.carousel.matches

data class Season(
    val id: String,
    val name: String,
)
