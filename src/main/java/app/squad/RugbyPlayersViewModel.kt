/*
 * Keeps one UiState per preset, keyed by preset.combine(), in a Compose snapshot map so the
 * composables reading an entry recompose when it changes. Each load first writes a loading entry,
 * then replaces it with the use case's result.
 */
package app.squad

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.effects.ModuleViewModel
import app.either.Either
import app.carousel.state.Preset
import app.repositories.UiError
import app.rugby.RugbySquad
import app.usecase.GetSquadStatsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RugbyPlayersViewModel @Inject constructor(
    private val getSquadInfoUseCase: GetSquadStatsUseCase
) : ModuleViewModel() {

    internal val squadStates = mutableStateMapOf<String, UiState>()

    fun loadSquadInfo(preset: Preset) {
        viewModelScope.launch {
            val key = preset.combine()
            // The whole entry is replaced, so any earlier squad for this key reverts to
            // Right(null) while loading.
            squadStates[key] = UiState(loading = true)
            // A new UiState puts loading back to its false default.
            squadStates[key] = UiState(squad = getSquadInfoUseCase(preset))
        }
    }

    /**
     * The default Right(null) stands for no data yet, which the drawer renders as blank.
     */
    data class UiState(
        val loading: Boolean = false,
        val squad: Either<UiError, RugbySquad?> = Either.Right(null),
    )


}
