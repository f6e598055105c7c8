/*
 * Starts loading quaviLor data for the collection's matches only when the session config enables
 * it, and otherwise does nothing.
 */
package app.calendar.matches

import androidx.lifecycle.viewModelScope
import app.carousel.matches.GamesDataInfo
import kotlinx.coroutines.launch

internal class MatchesLoadEffect(
    private val viewModel: CalendarCompetitionMatchesViewModel,
    private val matchCollection: GamesDataInfo
) {
    fun invokeSuspend() {
        if (viewModel.session.config.useQuaviLor) {
            // Launched in viewModelScope, so the caller does not wait for it, and it is cancelled
            // when the view model is cleared.
            this.viewModel.viewModelScope.launch { QuaviLorLoader(viewModel, matchCollection.data).load() }
        }
    }
}
