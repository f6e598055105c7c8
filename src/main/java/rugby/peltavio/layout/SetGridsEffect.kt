/*
 * Suspend effect body that hands the current page's grid list to the view model's checkModules
 * when it runs.
 */
package rugby.peltavio.layout

import app.carousel.state.PageConfig
import kotlinx.coroutines.CoroutineScope

internal class SetGridsEffect(private val state: RugbyPeltaVioLayoutViewModel, private val section: PageConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { state.checkModules(section.grids) }
}
