/*
 * Describes one grid: its id, type, config, tab areas and top-level modules.
 */
package app.carousel.state

data class Grid(
    val id: String,
    val type: GridType,
    val config: GridConfig,
    val gridTabsAreas: List<GridTabArea>,
    val modules: List<Module>
)
