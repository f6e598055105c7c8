/*
 * Loads top-10 player rankings for each carousel preset and publishes them in one snapshot state
 * map keyed by combine(preset), so several modules can share one view model. getTop10 first
 * resolves the competition edition from the preset, then fetches players with that edition's id.
 * If the edition lookup fails, an error is stored; if the player fetch fails, its failure is kept
 * inside players as a Left.
 */
package football.ui.top10

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.football.usecase2.GetCompetitionEditionsCarouselUseCase
import app.repositories.UiError
import app.top10.GetTop10PlayersUseCase
import app.top102.Top10List
import kotlinx.coroutines.launch

class Top10ViewModel(
    private val getTop10Players: GetTop10PlayersUseCase,
    private val getCompetitionEdition: GetCompetitionEditionsCarouselUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * error is filled only from the edition step, and players defaults to Right(null), which the
     * screen treats as nothing to draw.
     */
    data class UiState(
        val loading: Boolean = false,
        val error: UiError? = null,
        val players: Either<UiError, Top10List?> = Either.Right(null)
    )

    /**
     * Compose readers of an entry recompose on each write; every call for the same preset replaces
     * the earlier entry.
     */
    val uiStates = mutableStateMapOf<String, UiState>()

    fun getTop10(
        preset: Preset,
        isClub: Boolean
    ) {
        /**
         * Each call starts its own coroutine in viewModelScope, so calls that overlap for one
         * preset are decided by whichever write comes last.
         */
        viewModelScope.launch {
            val edition = getCompetitionEdition(preset)

            when (edition) {
                is Either.Left ->
                    uiStates[combine(preset)] = UiState(
                        loading = false,
                        error = edition.leftValue
                    )

                is Either.Right -> {
                    // This loading entry lasts only until the next assignment, which builds a
                    // fresh UiState and so puts loading back to false.
                    uiStates[combine(preset)] = UiState(
                        loading = true
                    )

                    // seasonId takes preset.teamId only for club modules and is null otherwise.
                    uiStates[combine(preset)] = UiState(
                        players = getTop10Players(
                            competitionId = edition.value.id,
                            seasonId = if (isClub) preset.teamId else null
                        )
                    )
                }

            }
        }
    }
}
