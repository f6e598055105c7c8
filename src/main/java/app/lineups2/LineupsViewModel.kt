package app.lineups2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.repositories.UiError
import kotlinx.coroutines.launch
import lineup2.GetTeamLineupUseCase
import torlatro.Lineup

/**
 * itemId (the match id) falls back to an empty string when the saved state has no "itemId" entry.
 */
class LineupsViewModel(val getTeamLineupUseCase: GetTeamLineupUseCase, savedStateHandle: SavedStateHandle) : ViewModel() {
    val itemId: String = savedStateHandle["itemId"] ?: ""

    val uiState = mutableStateOf(UiStateLineups())

    /**
     * Loads the match's lineups; the last result stays in the state while the new one loads.
     */
    fun initTeamLineup() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(loading = true)
            uiState.value = UiStateLineups(loading = false, teamLineups = getTeamLineupUseCase.invoke(itemId))
        }
    }

    /**
     * The default state is not loading, with a Right(null) that carries no error.
     */
    data class UiStateLineups(
        val loading: Boolean = false,
        val teamLineups: Either<UiError, Lineup?> = Either.Right(null)
    )
}
