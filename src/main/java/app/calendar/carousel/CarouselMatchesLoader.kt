/*
 * Starts a background QuaviLor fetch for the calendar carousel, only when the session config
 * enables it, passing the held games data and the module's preset to GetQuaviLorCoroutine.
 */
package app.calendar.carousel

import androidx.lifecycle.viewModelScope
import app.carousel.matches.GamesDataInfo
import app.carousel.state.Module
import kotlinx.coroutines.launch

class CarouselMatchesLoader(
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val matchesHolder: GamesDataInfo,
    private val state: Module
) {
    fun load() {
        // With the flag off, load returns without reading any data or launching anything.
        if (this.viewModel.session.config.useQuaviLor) {
            val data = this.matchesHolder.data
            val module = this.state
            val preset = module.preset
            this.viewModel.viewModelScope.launch { GetQuaviLorCoroutine(data, this@CarouselMatchesLoader.viewModel, preset).invoke() }
        }
    }
}
