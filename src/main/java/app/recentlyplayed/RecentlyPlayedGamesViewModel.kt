/*
 * Holds the observable state for the recently played games list and fills it from the use case on
 * the view model's coroutine scope. It uses a source and team id read once from saved navigation
 * arguments.
 */
package app.recentlyplayed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.games.recent.GetRecentlyPlayedGamesUseCase
import app.carousel.matches.GamesDataInfo
import app.repositories.UiError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecentlyPlayedGamesViewModel @Inject constructor(
    private val getRecentlyPlayedGamesUseCase: GetRecentlyPlayedGamesUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing argument becomes an empty string, so this check never throws and the use case
     * receives an empty value.
     */
    val source: String = checkNotNull(savedStateHandle["source"] ?: "")
    val teamId: String = checkNotNull(savedStateHandle["teamId"] ?: "")
    val uiState = mutableStateOf(UiRecentlyPlayedGamesState())

    fun getRecentlyPlayedGames(competition: String) {
        viewModelScope.launch {
            // Each call first replaces the whole state and drops any earlier result, so the drawer
            // shows the progress bar until this load finishes.
            uiState.value = UiRecentlyPlayedGamesState(loading = true)
            val gamesInformation = getRecentlyPlayedGamesUseCase.invoke(source, teamId, competition, 5)
            uiState.value = UiRecentlyPlayedGamesState(
                loading = false,
                recentlyPlayedGames = gamesInformation
            )
        }
    }

    data class UiRecentlyPlayedGamesState(
        val loading: Boolean = false,
        val recentlyPlayedGames: Either<UiError, GamesDataInfo?> = Either.Right(null)
    )
}
