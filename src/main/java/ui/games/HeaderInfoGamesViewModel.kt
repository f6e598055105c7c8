/*
 * Holds venue state that Compose can observe for game headers. It has a loading and result holder
 * plus two maps keyed by game id, which getVenueIds fills.
 */
package ui.games

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.domain.usecases.GetVenuesListUseCase
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import app.stadium.model.Venue

class HeaderInfoGamesViewModel(
    val getVenuesListUseCase: GetVenuesListUseCase,
    savedStateHandle: SavedStateHandle,
    session: AppSession
): ViewModel() {
    /**
     * The venues field starts as Right(null), meaning success with no data yet.
     */
    data class VenueIdsState(
        val loading: Boolean = false,
        val venues: Either<UiError, List<Venue>?> = Either.Right(null)
    )

    val venueIdsState: MutableState<VenueIdsState> = mutableStateOf(VenueIdsState())
    /**
     * getVenueIds writes game.venueAreaId here, or a matched venue's id when that is empty.
     */
    val venueNames = mutableStateMapOf<String, String>()
    /**
     * getVenueIds writes game.venueName here, or else a venue name as a fallback.
     */
    val venueAddresses = mutableStateMapOf<String, String>()

}
