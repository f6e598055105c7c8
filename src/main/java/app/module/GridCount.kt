/*
 * Reports a grid's count as the number of its tab areas.
 */
package app.module

import app.carousel.state.Grid

class GridCount(private val grid: Grid): () -> Int{
    override fun invoke(): Int {
        return grid.gridTabsAreas.size
    }
}
