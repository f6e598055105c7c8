/*
 * Passes the page's grids to the holder's checkModules and suspends until it returns.
 */
package comparator.ui

import app.carousel.state.PageConfig
import app.effects.ModuleViewModel

suspend fun ComparatorGridsSyncEffect(
    pageData: PageConfig,
    gridsHolder: ModuleViewModel
) {
    gridsHolder.checkModules(pageData.grids)
}
