/*
 * Fetches the welcome teams through the use case once on creation and again on each getTeams call.
 * It publishes each result as Compose state that the screen reads.
 */
package app.onboarding.favteam

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.players.Team
import app.repositories.UiError
import kotlinx.coroutines.launch
import usecases2.GetWelcomeTeamsUseCase

class FavTeamViewModel(
    private val getTeamsUseCase: GetWelcomeTeamsUseCase
) : ViewModel() {

    data class UiLoadingState(
        val loading: Boolean = false
    )

    /**
     * The teams default of Right(null) marks "no result yet", which differs from an empty list.
     */
    data class UiTeamsState(
        val loading: Boolean = false,
        val teams: Either<UiError, List<Team>?> = Either.Right(null)
    )

    val teamsState = mutableStateOf(UiTeamsState())
    val loadingState = mutableStateOf(UiLoadingState())

    init {
        getTeams()
    }

    fun getTeams() {
        // Clears any earlier result before the fetch starts.
        teamsState.value = UiTeamsState(loading = true)
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            teamsState.value = UiTeamsState(
                loading = false,
                teams = getTeamsUseCase.getWelcomeTeams()
            )
        }
    }


}
