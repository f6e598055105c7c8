/*
 * Wraps the list of modules placed inside one grid tab area.
 */
package app.carousel.state

data class GridArea(
    val modules : List<Module>
)
