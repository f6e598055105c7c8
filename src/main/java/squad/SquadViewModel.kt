/*
 * Holds the squad screen's state. On creation it reads the team id and source from the
 * SavedStateHandle, marks the state as loading and calls the squad use case once. It then replaces
 * the state with the result.
 */
package squad

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.players.Squad
import app.football.usecase.SquadInfoUseCase
import app.repositories.UiError
import javax.inject.Inject
import kotlinx.coroutines.launch

class SquadViewModel @Inject constructor(
    private val getSquadInfoUseCase: SquadInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val teamId: String = savedStateHandle.get<String>("teamId") ?: ""
    /**
     * Missing entries fall back to an empty team id and the source "client".
     */
    val source: String = savedStateHandle.get<String>("source") ?: "client"

    val uiState: MutableState<SquadUiState> = mutableStateOf(SquadUiState())

    init {
        viewModelScope.launch {
            uiState.value = SquadUiState(
                loading = true
            )
            val squad = getSquadInfoUseCase(
                source = source,
                competition = "+role,+position,+shirtNumber",
                teamId = teamId
            )
            // A new state with the default loading=false ends the loading phase, whether the
            // result is a Right or a Left.
            uiState.value = SquadUiState(
                squad = squad
            )
        }
    }

    data class SquadUiState(
        val loading: Boolean = false,
        val squad: Either<UiError, Squad?> = Either.Right(null),
    )
}
