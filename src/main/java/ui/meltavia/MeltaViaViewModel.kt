/*
 * Loads squad data for each preset and keeps the results in a snapshot state map that composables
 * read directly. The map is keyed by preset.combine(), so states for several presets can be held
 * at once.
 */
package ui.meltavia

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.football.players.Squad
import app.football.usecase.SquadInfoUseCase
import app.repositories.UiError
import kotlinx.coroutines.launch

class MeltaViaViewModel (
    private val getSquadInfoUseCase: SquadInfoUseCase,
) : ViewModel() {
    val uiStates = mutableStateMapOf<String, UiState>()

    data class UiState(
        val loading: Boolean = false,
        val squad: Either<UiError, Squad?> = Either.Right(null),
    )

    fun getSquadInfo(
        preset: Preset,
    ) {
        viewModelScope.launch {
            // This overwrites any earlier result with a loading state that carries the default
            // Right(null) squad until the use case returns.
            uiStates[preset.combine()] = UiState(loading = true)
            val result = getSquadInfoUseCase(
                source = preset.origin?.type.orEmpty(),
                competition = preset.order,
                teamId = preset.teamId,
            )
            uiStates[preset.combine()] = UiState(loading = false, squad = result)
        }
    }
}
