/*
 * Pairs an area id with its display name, as referenced by GridTabArea.
 */
package app.carousel.state

data class GridConfigArea(
    val id: String,
    val name: String
)
