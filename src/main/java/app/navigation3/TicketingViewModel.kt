/*
 * Keeps ticketing results in an observable map keyed by each preset's combined string, so each
 * preset's state is stored apart from the others. A load writes a loading entry and then replaces
 * it with the use case's result.
 */
package app.navigation3

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.football.model.AppSession
import app.carousel.state.Preset
import app.repositories.UiError
import ticketing.GetGamesWithTicketsUseCase
import app.either.Either
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.carousel.matches.TicketsData

class TicketingViewModel @Inject constructor(
    val session: AppSession,
    private val getGamesWithTicketsUseCase: GetGamesWithTicketsUseCase
) : ViewModel() {

    data class Uistate(
        val loading: kotlin.Boolean = false,
        val gamesWithTickets: Either<UiError, TicketsData?> = Either.Right(null)
    )

    // UI state per preset key
    val uiStates = mutableStateMapOf<String, Uistate>()

    fun getGamesWithTickets(preset: Preset) {
        viewModelScope.launch {
            // This entry makes the drawer show its progress bar while the use case runs.
            uiStates[preset.combine()] = Uistate(loading = true)
            // This replaces the whole entry, so loading falls back to false; if the same preset is
            // loaded twice, whichever call finishes last wins.
            uiStates[preset.combine()] = Uistate(gamesWithTickets = getGamesWithTicketsUseCase(preset))
        }
    }
}
