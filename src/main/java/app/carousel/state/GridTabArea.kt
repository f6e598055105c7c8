/*
 * Joins an optional area config to an optional area module list, and either one may be null.
 */
package app.carousel.state

data class GridTabArea(
    val gridConfigArea: GridConfigArea?,
    val gridArea: GridArea?
)
