/*
 * Fetches the match for the view model's item id and publishes the whole result, success or
 * failure, into matchState; on success it also stores the selected match.
 */
package peltavio

import androidx.lifecycle.viewModelScope
import app.either.Either
import kotlinx.coroutines.launch

internal suspend fun getMatchGame(viewModel: PeltaVioLayoutViewModel) {
  viewModel.loadingLayouts.value = true
  val result = viewModel.getMatchUseCase(viewModel.itemId)

  val match = when (result) {
    is Either.Right -> {
      result.value.also { match ->
        viewModel.selectedMatch.value = match
        // Launched rather than awaited, so matchState is set before the layouts finish loading.
        viewModel.viewModelScope.launch {
          viewModel.getLayouts(id = match.competition.id)
        }
      }
    }

    is Either.Left -> {
      viewModel.setErrorVisible(true)
      result.value
    }
  }

  viewModel.matchState.value =
    PeltaVioLayoutViewModel.UiStateMatch(match = result)
}
