/*
 * Loads a team's data through the use case and exposes it as Compose state. Each getGarroZa call
 * launches in viewModelScope, sets a loading state, then replaces it with the use case's Either
 * result.
 */
package app.ui.garroza

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.repositories.UiError
import app.stats.GarroZa
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import garroza.GetGarroZaUseCase

@HiltViewModel
class GarroZaViewModel @Inject constructor(
  private val getGarroZaUseCase: GetGarroZaUseCase,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * A missing navigation argument falls back to an empty string instead of failing.
   */
  private val source: String = savedStateHandle.get<String>("source") ?: ""
  private val teamId: String = savedStateHandle.get<String>("teamId") ?: ""

  data class UiGarroZa(
    val loading: Boolean = false,
    val garroZa: Either<UiError, GarroZa?> = Either.Right(null)
  )

  private val uiState = mutableStateOf(UiGarroZa())

  fun getUiState(): UiGarroZa = uiState.value

  fun getGarroZa(single: String?) {
    viewModelScope.launch {
      // Replacing the whole state also resets any earlier result or error to Right(null) while the
      // fetch runs.
      uiState.value = UiGarroZa(loading = true)
      val garroZa = getGarroZaUseCase(teamId, source, single)
      // loading defaults to false, so setting the result also ends loading.
      uiState.value = UiGarroZa(garroZa = garroZa)
    }
  }
}
