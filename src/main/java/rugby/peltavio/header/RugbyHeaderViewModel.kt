/*
 * Keeps rugby match header data in Compose state maps keyed by match id, plus an observable events
 * state. Each get method writes inside a viewModelScope coroutine, so readers see a change only
 * after that coroutine runs, not when the call returns. getEventsMatch moves the state from a
 * loading phase to a final Either result. The companion's filterEventsByTeam then takes one team's
 * events of one type from that result.
 */
package rugby.peltavio.header

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.either.exhaustive
import app.football.model.Image
import app.football.model.LogoType
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.rugby.RugbyEventCode
import app.rugby.RugbyEventsData
import app.rugby.RugbyEventsMatch
import app.rugby.RugbyMatch
import app.rugby.RugbyReferees
import app.rugby.RugbyTeamMatch
import broadcasters.Broadcaster
import kotlinx.coroutines.launch
import app.logging.AppLogger

class RugbyHeaderViewModel(
    savedStateHandle: SavedStateHandle,
    private val getEventsRugbyMatchUseCase: GetMatchEventsRugbyUseCase,
) : ViewModel(){
    /**
     * Immutable snapshot that is replaced whole on each update; the defaults, loading false and
     * Right(null), mean no events have been loaded.
     */
    data class UiStateEvents(
        val loading: Boolean = false,
        val eventsMatch: Either<UiError, RugbyEventsMatch?> = Either.Right(null),
    )

    /**
     * getVenueIds fills these two maps with venue fields, keyed by RugbyMatch id; writes from the
     * launch blocks below recompose any readers.
     */
    val homeTeamNames = mutableStateMapOf<String, String>()
    val awayTeamNames = mutableStateMapOf<String, String>()
    val matchGames = mutableStateMapOf<String, RugbyReferees>()
    val broadcasters = mutableStateMapOf<String, List<Broadcaster>>()

    private val _uiState = mutableStateOf(UiStateEvents())
    val uiState: State<UiStateEvents> get() = _uiState

    init {
        val idMatch: String? = savedStateHandle.get("itemId")
        val teamIdMatch: String? = savedStateHandle.get("teamId")
    }

    companion object{
        /**
         * Builds a new list of the events whose type code equals eventType.getType() and whose
         * team id equals team.id; a Left, a null match, or null events give an empty list.
         */
        fun filterEventsByTeam(
            events: Either<UiError, RugbyEventsMatch?>,
            team: RugbyTeamMatch,
            match: RugbyMatch,
            eventType: RugbyEventCode,
        ): ArrayList<RugbyEventsData>{
            val eventsToShow = arrayListOf<RugbyEventsData>()

            when(events){
                is Either.Right -> {
                    val eventsMatch = events.value

                    // groupBy keeps types in order of first appearance, so events A1, B1, A2 come
                    // out as A1, A2, B1 when types match.
                    eventsMatch?.events?.groupBy {
                        it.type
                    }?.map { (type, typeEvents) ->
                        typeEvents.forEach { event ->
                            if (type?.type == eventType.getType()){
                                if (event.team?.id == team.id){
                                    eventsToShow.add(event)
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {}
            }

            return eventsToShow
        }
    }

    fun getVenueIds(matchId: RugbyMatch){
        viewModelScope.launch {
            homeTeamNames[matchId.id] = matchId.venueAreaId
            awayTeamNames[matchId.id] = matchId.venueName

            // The away slot falls back to venue.areaName only when venueAreaId is non-empty and
            // both venueName and venue.name are empty.
            if (homeTeamNames[matchId.id]?.isEmpty() != true){
                if (awayTeamNames[matchId.id]?.isEmpty() != true || matchId.venue.name.isEmpty()){
                    if (awayTeamNames[matchId.id]?.isEmpty() == true){
                        awayTeamNames[matchId.id] = matchId.venue.areaName
                    }
                }
            }
        }
    }

    fun getMatchGame(matchId: RugbyMatch){
        viewModelScope.launch {
            // With no referees nothing is written, so an earlier entry for this id stays.
            if (matchId.referees.isNotEmpty()){
                matchGames[matchId.id] = matchId.referees.first()
            }
        }
    }

    fun getBroadcasters(matchId: RugbyMatch){
        viewModelScope.launch {
            // Replaces any earlier list for this id with two entries built from Image.sample().
            broadcasters[matchId.id] = listOf(
                Broadcaster("1", "name", Image.sample(), Image.sample(), Image.sample()),
                Broadcaster("1", "name", Image.sample(), Image.sample(), Image.sample()),
            )
        }
    }

    fun getEventsMatch(refresh: Boolean, id: String){
        viewModelScope.launch {
            // Resetting also clears the previous result, and the loading flag is shown only when
            // refresh is true.
            _uiState.value = UiStateEvents(loading = refresh)
            // Any Throwable is logged and turned into a Left, so the state still ends with loading
            // false.
            val eventsQuery: Either<UiError, RugbyEventsMatch?> = try {
                Either.Right(RugbyEventsMatch.SampleFactory.create())
            } catch (error: Throwable) {
                AppLogger.ReporterInstance.d(error)
                Either.Left(error.toUiError())
            }
            when (eventsQuery) {
                is Either.Right -> eventsQuery.value
                is Either.Left -> logMessage(eventsQuery.leftValue.messageOf())
            }.exhaustive
            _uiState.value = UiStateEvents(
                loading = false,
                eventsMatch = eventsQuery,
            )
        }
    }

    fun resolveMatchColor(
        accessibility: String,
        theme: String,
        isAllTeam: Boolean,
    ): LogoType{
        // "DARK".lowercase() is "dark", so with isAllTeam only "dark" gives BLACK and "DARK" gives
        // WHITE. Otherwise only a theme of exactly "LIGHT" gives GENERIC.
        return if (isAllTeam){
            when(accessibility){
                "DARK".lowercase() -> LogoType.BLACK
                else -> LogoType.WHITE
            }
        }else{
            when(theme){
                "LIGHT" -> LogoType.GENERIC
                else -> LogoType.WHITE
            }
        }
    }
}
