/*
 * Keeps the latest squad result and a loading flag as Compose state for the screen, and fetches
 * squads through the use case in viewModelScope. A counter tags each fetch so that only the newest
 * one publishes its result.
 */
package app.onboarding.rentador

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.football.players.Squad
import app.repositories.UiError
import kotlinx.coroutines.launch
import usecases2.GetSquadUseCase

class RentaDorViewModel(
    session: AppSession,
    private val getSquadUseCase: GetSquadUseCase
) : ViewModel() {

    private val _squadState = mutableStateOf(UiSquadState())
    val squadState: State<UiSquadState> = _squadState

    private val _loadingState = mutableStateOf(UiLoadingState())
    val loadingState: State<UiLoadingState> = _loadingState

    data class UiSquadState(
        val squad: Either<UiError, Squad?> = Either.Right(null)
    )
    data class UiLoadingState(val loading: Boolean = false)

    private var latestRequest = 0


    fun getPlayersByTeam(team: String) {
        _loadingState.value = UiLoadingState(loading = true)
        val request = ++latestRequest
        viewModelScope.launch {
            val result = getSquadUseCase.getSquad(team)
            // With calls A then B (numbers 1 and 2), A's late result is dropped and loading stays
            // true until B finishes.
            if (request != latestRequest) return@launch
            _squadState.value = UiSquadState(result)
            _loadingState.value = UiLoadingState(loading = false)
        }
    }

}
