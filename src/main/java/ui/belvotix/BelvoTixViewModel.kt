/*
 * Holds the screen's Compose-observable state: positions, nationalities and teams results, each
 * with a loading flag, plus the query, the search text, the filtersOpen flag and four string
 * filters. loadPositions runs on viewModelScope. It marks positionsState as loading, then stores
 * the Either result that the positions use case returns for the current query. Typed text goes
 * through updateSearchText into setFilter, which rewrites one field of the immutable FiltersState
 * by copy, so Compose sees a new value.
 */
package ui.belvotix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.belvotix.BelvoTixState
import app.either.Either
import app.football.players.Position
import app.football.players.Team
import app.football.usecase.NationalitiesUseCase
import app.football.usecase.PositionsUseCase
import app.football.usecase2.TeamsByCompetitionUseCase
import app.repositories.UiError
import player.Nationality

class BelvoTixViewModel(
    val belvoTixUseCase: BelvoTixState,
    private val getPositionUseCase: PositionsUseCase,
    val getNationalitiesUseCase: NationalitiesUseCase,
    val getTeamsUseCase: TeamsByCompetitionUseCase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * data starts as Right(null) before any load. A finished load replaces it with the use case's
     * Either, so Left carries a UiError and Right carries the list.
     */
    data class PositionsState(
        val loading: Boolean = false,
        val data: Either<UiError, List<Position>?> = Either.Right(null),
    )

    internal val query: MutableState<String> =
        mutableStateOf("")

    internal val nationalitiesState: MutableState<NationalitiesState> =
        mutableStateOf(NationalitiesState())

    data class NationalitiesState(
        val loading: Boolean = false,
        val data: Either<UiError, List<Nationality>?> = Either.Right(null),
    )

    internal val positionsState: MutableState<PositionsState> =
        mutableStateOf(PositionsState())

    data class TeamsState(
        val loading: Boolean = false,
        val data: Either<UiError, List<Team>?> = Either.Right(null),
    )

    internal val teamsState: MutableState<TeamsState> =
        mutableStateOf(TeamsState())

    internal val filtersState: MutableState<FiltersState> =
        mutableStateOf(FiltersState())

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown"),
    )

    internal val pagedErrors =
        mutableStateMapOf<String, UiErrorPagedState>()

    data class FiltersState(
        val positionFilter: String = "",
        val teamFilter: String = "",
        val nationalityFilter: String = "",
        val nameFilter: String = "",
    )

    fun getFiltersState(): FiltersState {
        return filtersState.value
    }

    internal val searchText: MutableState<String> = mutableStateOf("")

    internal val filtersOpen: MutableState<Boolean> = mutableStateOf(false)

    fun loadPositions() {
        viewModelScope.launch {
            // The whole state object is replaced, so data from an earlier load or error is dropped
            // while loading is true.
            positionsState.value = PositionsState(loading = true)
            // The current query is read at call time, and an empty map is passed as the second
            // argument.
            val result = getPositionUseCase(
                getQuery(),
                emptyMap(),
            )
            positionsState.value = PositionsState(loading = false, data = result)
        }
    }

    fun isFiltersOpen(): Boolean {
        return filtersOpen.value
    }

    fun getQuery(): String {
        return query.value
    }

    /**
     * Unknown keys match no branch and change nothing. Each branch copies the current state, so
     * setFilter("team", "X") keeps any existing name, nationality and position filters.
     */
    fun setFilter(key: String, value: String) {
        when (key) {
            "name" -> {
                filtersState.value = filtersState.value.copy(nameFilter = value)
            }
            "team" -> {
                filtersState.value = filtersState.value.copy(teamFilter = value)
            }
            "nationality" -> {
                filtersState.value = filtersState.value.copy(nationalityFilter = value)
            }
            "position" -> {
                filtersState.value = filtersState.value.copy(positionFilter = value)
            }
        }
    }

    // The name filter applies from three characters on and is cleared once the text gets shorter
    fun updateSearchText(name: String) {
        // The check reads searchText before it is overwritten below. Example: "abc" sets the name
        // filter to "abc". Deleting back to "ab" clears it, because the previous text had three
        // characters. Typing "a" then "ab" leaves the filter untouched.
        if (name.length >= 3) {
            setFilter("name", name)
        } else if (searchText.value.length >= 3) {
            setFilter("name", "")
        }
        searchText.value = name
    }
}
