/*
 * Holds the clubs screen state in a Compose MutableState and fills it from the use case inside
 * viewModelScope. Callers pick an edition id with selectedEditionId and then pass it to
 * getClubsList.
 */
package app.peltarel.clubs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.repositories.UiError
import app.peltarel.GetClubsListUseCase
import competition.models.ClubsList
import competition.models.EditionByCompetition
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ClubsViewModel @Inject constructor(
    private val getClubsListUseCase: GetClubsListUseCase
) : ViewModel() {

    val uiState: MutableState<UiClubsState> = mutableStateOf(UiClubsState())

    fun selectedEditionId(editions: List<EditionByCompetition>?): String {
        // Prefers the edition flagged current, then the last edition in the list, and returns an
        // empty string when the list is null or empty.
        return editions?.find { it.current }?.id ?: editions?.lastOrNull()?.id ?: ""
    }

    // Loads the clubs of the given edition into uiState.
    fun getClubsList(editionId: String) {
        viewModelScope.launch {
            // Replacing the whole state resets clubs to the default Right(null) while the request
            // runs.
            uiState.value = UiClubsState(loading = true)
            // Each call launches its own coroutine, so the coroutine that finishes last sets the
            // shown result.
            uiState.value = UiClubsState(clubs = getClubsListUseCase.getClubsList(editionId))
        }
    }

    /**
     * The default is not loading with Right(null), which the drawer shows as an empty view.
     */
    data class UiClubsState(
        val loading: Boolean = false,
        val clubs: Either<UiError, ClubsList?> = Either.Right(null)
    )
}
