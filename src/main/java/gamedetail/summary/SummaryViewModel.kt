/*
 * Holds the summary screen's use cases and the Compose state that the load jobs fill. That state
 * is the observable events and venue state, plus per-match maps for titles, subtitles, referees
 * and broadcasters, each keyed by match id. Ids come from saved navigation arguments, and a helper
 * picks the logo variant for the current theme.
 */
package gamedetail.summary

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.either.Either
import app.domain.usecases.GetVenuesListUseCase
import app.football.model.AppSession
import app.football.model.Language
import app.football.model.LogoType
import app.broadcasters2.BroadcastersUseCase
import app.match.RefereeAssignment
import app.match2.GetMatchUseCase
import app.repositories.UiError
import app.stadium.model.Venue
import broadcasters.Broadcaster
import events.GetEventsMatchUseCase
import events2.EventsMatch

class SummaryViewModel(
    val getEventsMatchUseCase: GetEventsMatchUseCase,
    val getVenuesListUseCase: GetVenuesListUseCase,
    val getMatchUseCase: GetMatchUseCase,
    val getBroadcastersUseCase: BroadcastersUseCase,
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val language: Language
) : ViewModel() {
    /**
     * A missing "itemId" argument becomes an empty string, while a missing teamId stays null.
     */
    val itemId: String = savedStateHandle["itemId"] ?: ""
    val teamId: String? = savedStateHandle["teamId"]
    val eventsState = mutableStateOf(UiStateEvents())
    val venueIdsState = mutableStateOf(VenueIdsState())
    val titles = mutableStateMapOf<String, String>()
    val subtitles = mutableStateMapOf<String, String>()
    val referees = mutableStateMapOf<String, RefereeAssignment?>()
    val broadcasters = mutableStateMapOf<String, List<Broadcaster>>()

    /**
     * In dark mode, an accessibility value equal to lowercase "dark" gives BLACK and anything else
     * gives WHITE. Otherwise, a theme of exactly "LIGHT" gives GENERIC and any other theme gives
     * WHITE.
     */
    fun resolveTheme(accessibility: String, theme: String, isDarkMode: Boolean): LogoType {
        if (isDarkMode) {
            val isThemeDark = accessibility == "DARK".lowercase()
            return if (isThemeDark) LogoType.BLACK else LogoType.WHITE
        }
        return if (theme == "LIGHT") LogoType.GENERIC else LogoType.WHITE
    }

    /**
     * Default state: not loading, with a successful empty (null) result.
     */
    data class UiStateEvents(
        val loading: Boolean = false,
        val eventsMatch: Either<UiError, EventsMatch?> = Either.Right(null)
    )

    data class VenueIdsState(
        val loading: Boolean = false,
        val venues: Either<UiError, List<Venue>?> = Either.Right(null)
    )
}
