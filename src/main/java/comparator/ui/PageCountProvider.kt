/*
 * Reports the pager's page count as the number of grid tab areas, read again on each call.
 */
package comparator.ui

import app.carousel.state.Grid

internal class PageCountProvider(
    private val screenData: Grid,
) : () -> Int {
    override fun invoke(): Int {
        return screenData.gridTabsAreas.size
    }
}
