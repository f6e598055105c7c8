/*
 * Loads current-gameweek matches for each preset and keeps each result in a Compose state map
 * keyed by combine(preset), the same key the screen reads. Each load first writes a loading entry
 * and then replaces it with the use case's Either result.
 */
package app.classification.row

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.matches.GamesDataInfo
import app.carousel.state.Preset
import app.either.Either
import app.matches2.GetMatchesCurrentGameweekUseCase
import app.repositories.UiError
import kotlinx.coroutines.launch

class MatchesCurrentGameweekViewModel(private val matchesCurrentGameweekUseCase: GetMatchesCurrentGameweekUseCase) :
    ViewModel() {

    val uiStates = mutableStateMapOf<String, UiStateMatchesCurrentGameweek>()

    /**
     * Returns as soon as the coroutine is launched. The request then runs in viewModelScope and is
     * cancelled along with the view model.
     */
    suspend fun getMatchesCurrentGamesweek(gameweek: Preset) {
        viewModelScope.launch {
            uiStates[combine(gameweek)] = UiStateMatchesCurrentGameweek(loading = true)
            val combine = combine(gameweek)
            val competition = gameweek.competition ?: ""
            val gamesCurrentGameweekResult =
                matchesCurrentGameweekUseCase.invoke(
                    gameweek,
                    gameweek.teamId,
                    competition)
            uiStates[combine] = UiStateMatchesCurrentGameweek(games = gamesCurrentGameweekResult)
        }
    }

    data class UiStateMatchesCurrentGameweek(
        val loading: Boolean = false,
        val games: Either<UiError, GamesDataInfo?> = Either.Right(null),

        )
}
