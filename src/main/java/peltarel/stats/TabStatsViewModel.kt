/*
 * Holds Compose state for a statistics tab: a player state and a team state, each pairing a
 * loading flag with an Either result, plus one shared loading flag. Loading an edition fetches
 * players, then teams, inside a single coroutine. The shared flag becomes true only after both
 * results are stored, and HideSheetEffect sets it back to false.
 */
package peltarel.stats

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.peltarel.Top10TeamsUseCase
import app.repositories.UiError
import app.top10.GetTop10PlayersUseCase
import app.top102.Top10List
import competition.models.EditionByCompetition
import kotlinx.coroutines.launch

class TabStatsViewModel(
    private val top10PlayersUseCase: GetTop10PlayersUseCase,
    private val top10TeamsUseCase: Top10TeamsUseCase,
) : ViewModel() {
    val playerState: MutableState<UiStatePlayer> = mutableStateOf(UiStatePlayer())
    val teamState: MutableState<UiStateTeam> = mutableStateOf(UiStateTeam())
    /**
     * Set to true at the end of loadTop10PlayersAndTeams and cleared through setLoading.
     */
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    data class UiStatePlayer(
        val loading: Boolean = false,
        val player: Either<UiError, Top10List?> = Either.Right(null)
    )

    data class UiStateTeam(
        val loading: Boolean = false,
        val team: Either<UiError, Top10List?> = Either.Right(null)
    )

    /**
     * Returns the first edition marked current, or null when the list is null or no edition is
     * current.
     */
    fun findSelectedEdition(editionList: List<EditionByCompetition>?): EditionByCompetition? {
        return editionList?.find { it.current }
    }

    /** Id of the current edition, else of the first one, else an empty string. */
    fun getSelectedEditionId(editionList: List<EditionByCompetition>?): String {
        return editionList?.find { it.current }?.id ?: editionList?.firstOrNull()?.id ?: ""
    }

    fun loadTop10PlayersAndTeams(editionId: String) {
        viewModelScope.launch {
            playerState.value = UiStatePlayer(true)
            val data = top10PlayersUseCase.invoke(editionId, null)
            playerState.value = UiStatePlayer(
                false, data
            )
            // The team request starts only after the player call returns, so the two loads run one
            // after the other rather than in parallel.
            teamState.value = UiStateTeam(true)
            val team = top10TeamsUseCase.invoke(editionId)
            teamState.value = UiStateTeam(false,team = team)
            setLoading(true)
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
