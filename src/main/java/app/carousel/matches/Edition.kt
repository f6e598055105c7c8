/*
 * Pairs an edition identifier with its display name, nested in each game item.
 */
package app.carousel.matches

data class Edition(
    val id: String,
    val name: String
)
